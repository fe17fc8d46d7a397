/*
 * Lenient converters from a Number or a numeric String to double, int or long. A parse failure is
 * printed and gives zero, and so do null and any other type.
 */
package app.util;

public final class ConvertUtils {

    public final static double toDouble(final Object source) {
        if (source instanceof Number) {
            return ((Number) source).doubleValue();
        }

        if (source instanceof String) {
            try {
                return Double.parseDouble((String) source);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0.0D;
    }

    public final static int toInt(final Object source) {
        if (source instanceof Number) {
            return ((Number) source).intValue();
        }

        if (source instanceof String) {
            try {
                // Parsing as a double first lets decimal strings convert. For example, "3.9"
                // becomes 3, because the cast truncates toward zero.
                return (int) Double.parseDouble((String) source);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public final static long toLong(final Object source) {
        if (source instanceof Number) {
            return ((Number) source).longValue();
        }

        if (source instanceof String) {
            try {
                // The cast truncates. Out-of-range values clamp to the long range, and NaN becomes
                // 0.
                return (long) Double.parseDouble((String) source);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

}
