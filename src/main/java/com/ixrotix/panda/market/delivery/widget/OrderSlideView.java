/*
 * Slide-to-confirm control: the user drags a thumb image from left to right along a track, and
 * both move by changing their left layout margins. While dragging, the status and tips texts fade.
 * On release, a drag past a fraction of the track width locks the thumb at the right end and
 * notifies the listener; a shorter drag snaps it back. downX, offsetX and isSlidOut carry state
 * across the events of one gesture. thumbSize stays 0 until the first layout pass, when it is set
 * from the thumb's measured height.
 */
package com.ixrotix.panda.market.delivery.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ConvertUtils;
import app.util.DimenUtils;
import com.bumptech.glide.Glide;
import com.ixrotix.panda.market.delivery.R;

public class OrderSlideView extends ConstraintLayout {

    @BindView(R.id.iv_slide)
    public ImageView ivSlide;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @BindView(R.id.tv_tips_amount)
    public TextView tvTipsAmount;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.v_slide)
    public View vSlide;
    @BindView(R.id.cl_slide_view)
    public ConstraintLayout clSlideView;

    /**
     * Raw screen X of the press. Raw coordinates do not change when the margins move the thumb
     * under the finger.
     */
    public int downX;
    /**
     * Current drag distance in pixels. It is reset to 0 by both resetPosition and slideOut.
     */
    public int offsetX;
    public int thumbSize;
    /**
     * Fraction of the track width the drag must pass to count as a completed slide.
     */
    public float threshold;
    public int margin;
    /**
     * While true, new presses are refused until reset() is called.
     */
    public boolean isSlidOut;

    public OnSlideCompleteListener listener;

    public OrderSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
        initListeners();
    }

    public final void initDimens() {
        threshold = 0.4f;
        // Default inset of 5dp around the thumb, converted to pixels.
        margin = DimenUtils.dp2px(getContext(), 5);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initListeners() {
        // Inflates with attachToRoot true, so the layout's views become children of this view
        // before ButterKnife binds the fields.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.layout_order_slide_view, this, true));

        // Posted so the thumb has been laid out and has a height. Its width is then set equal to
        // that height, making it square.
        ivSlide.post(() -> {
            thumbSize = ivSlide.getHeight();
            updateThumbLayout();
        });
        // Touches on the track are handled as if they landed on the thumb.
        vSlide.setOnTouchListener((v, event) -> onSlideTouch(ivSlide, event));
        ivSlide.setOnTouchListener(this::onSlideTouch);
    }

    public void reset() {
        isSlidOut = false;
        resetPosition();
    }

    public final boolean onSlideTouch(View v, MotionEvent event) {
        // Recomputed on every event from the current width: a 1000px track with threshold 0.4
        // needs a drag of more than 400px.
        final int thresholdOffset = ConvertUtils.toInt(threshold * clSlideView.getWidth());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isSlidOut) {
                    // Returning false on the press means the view receives no further events of
                    // that gesture.
                    return false;
                }

                downX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Assigned before the range check, so a drag past either end keeps the
                // out-of-range value. Releasing after overshooting right still slides out, and
                // releasing left of the start resets.
                offsetX = (int) event.getRawX() - downX;

                if (offsetX > clSlideView.getWidth() - thumbSize - margin) {
                    return true;
                } else if (offsetX <= 0) {
                    return true;
                }

                // Margins only change while the drag stays inside the track; the event is consumed
                // either way.
                updateTextAlpha(offsetX, thresholdOffset);
                setViewLeftMargin(ivSlide, offsetX + margin);
                setViewLeftMargin(vSlide, offsetX);
                break;
            case MotionEvent.ACTION_UP:
                // Right past the threshold, the thumb slides out. Otherwise it snaps back to the start.
                if (offsetX > thresholdOffset) {
                    slideOut();
                } else {
                    resetPosition();
                }
                break;
        }

        return true;
    }

    public final void resetPosition() {
        setViewLeftMargin(vSlide, 0);
        setViewLeftMargin(ivSlide, margin);
        offsetX = 0;

        tvOrderStatus.setAlpha(1f);
        tvTips.setAlpha(1f);
        tvTipsAmount.setAlpha(1f);

        isSlidOut = false;
    }

    public final void slideOut() {
        // The track overlay is pushed a full width over and the thumb is parked at the right end,
        // inset by the margin.
        setViewLeftMargin(vSlide, clSlideView.getWidth());
        setViewLeftMargin(ivSlide, clSlideView.getWidth() - thumbSize - margin);
        offsetX = 0;

        tvOrderStatus.setAlpha(0f);
        tvTips.setAlpha(0f);
        tvTipsAmount.setAlpha(0f);

        isSlidOut = true;

        // The listener is optional and fires once per completed slide.
        if (listener != null) {
            listener.onSlideComplete();
        }
    }

    /**
     * Applies the square thumb size and the same margin on all four sides.
     */
    public final void updateThumbLayout() {
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivSlide.getLayoutParams();
        layoutParams.width = thumbSize;
        layoutParams.leftMargin = margin;
        layoutParams.topMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.bottomMargin = margin;
        ivSlide.setLayoutParams(layoutParams);
    }

    /**
     * Status text fades out by the threshold, while the two tips texts fade over the whole travel.
     * With a 1000px track, a 100px thumb and offset 400, x=200 gives status alpha 0.5 and tips
     * alpha 1-200/900, about 0.78.
     */
    public final void updateTextAlpha(int x, int offset) {
        if (Math.abs(x) >= Math.abs(offset)) {
            tvOrderStatus.setAlpha(0f);
        } else {
            tvOrderStatus.setAlpha(1f - (1f * Math.abs(x) / Math.abs(offset)));
        }

        if (Math.abs(x) >= Math.abs(clSlideView.getWidth() - thumbSize)) {
            tvTips.setAlpha(0f);
        } else {
            tvTips.setAlpha(1f - ((1f * Math.abs(x)) / (clSlideView.getWidth() - thumbSize)));
        }

        if (Math.abs(x) >= Math.abs(clSlideView.getWidth() - thumbSize)) {
            tvTipsAmount.setAlpha(0f);
        } else {
            tvTipsAmount.setAlpha(1f - ((1f * Math.abs(x)) / (clSlideView.getWidth() - thumbSize)));
        }
    }

    public final void setViewLeftMargin(View view, int x) {
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // The absolute value keeps the margin from going negative.
        layoutParams.leftMargin = Math.abs(x);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 当滑动滑块时，父类可能会拦截 touch 事件，导致滑动失败
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public void setContent(String content) {
        tvOrderStatus.setText(content);
    }

    public void setMargin(int margin) {
        // The argument is in dp and is converted to pixels here; the thumb layout is reapplied at
        // once.
        this.margin = DimenUtils.dp2px(getContext(), margin);
        updateThumbLayout();
    }

    /**
     * Takes effect on the next touch event, since the pixel threshold is derived per event.
     */
    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setThumbPic(int resId) {
        Glide.with(getContext()).load(resId).into(ivSlide);
    }

    public void setTipsAmount(String amount) {
        tvTipsAmount.setText(amount);
    }

    public void setTipsName(String name) {
        tvTips.setText(name);
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnSlideCompleteListener {
        void onSlideComplete();
    }
}
