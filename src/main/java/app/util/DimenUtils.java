/*
 * Converts dp to pixels using the display density, adding 0.5 to round: 10 dp at density 2.75
 * gives 28.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

public final class DimenUtils {

    public static final int dp2px(final Context context, float dpValue) {
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        return ConvertUtils.toInt(dpValue * scale + 0.5F);
    }

}
