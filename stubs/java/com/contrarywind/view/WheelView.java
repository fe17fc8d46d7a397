package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Stand-in for the WheelView of com.contrarywind:wheelview (Android-PickerView), which is not
 * served here: a vertical wheel that draws its adapter's items around the selected one, and a
 * drag moves the selection one item per item height (clamped at the ends, or wrapping round when
 * cyclic).
 */
public class WheelView extends View {
    private static final int VISIBLE_ABOVE_AND_BELOW = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private WheelAdapter adapter;
    private boolean cyclic = true;
    private int currentItem;
    private float downY;
    private int downItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = textSize * 2.5f;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = select(currentItem);
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return adapter == null ? 0 : currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item the wheel stops at for a wanted position. */
    private int select(int position) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up brings the items below into the middle.
                currentItem = select(downItem + Math.round((downY - event.getY()) / itemHeight));
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float centreY = getHeight() / 2f;
        for (int offset = -VISIBLE_ABOVE_AND_BELOW; offset <= VISIBLE_ABOVE_AND_BELOW; offset++) {
            int position = currentItem + offset;
            if (count == 0 || (!cyclic && (position < 0 || position >= count))) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            Object item = adapter.getItem(select(position));
            // Flat text rows, not the library's curved wheel with divider lines.
            float baseline = centreY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(item), getWidth() / 2f, baseline, paint);
        }
    }
}
