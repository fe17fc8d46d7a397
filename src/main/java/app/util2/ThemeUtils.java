/*
 * Reads a single color attribute from a context's theme.
 */
package app.util2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/**
 * 功能：获取主题中定义的属性值
 *
 */
public final class ThemeUtils {

    /**
     * @param context   当前的主题上下文
     * @param attrResId 主题属性资源ID
     * @return 主题色
     */
    public static int getThemeColor(Context context, int attrResId) {
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{attrResId});
        // Index 0 is the only requested attribute, and 0 is returned when it is not defined. The
        // array is recycled before returning.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

}
