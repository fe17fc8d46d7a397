/*
 * Double arithmetic and comparisons done through BigDecimal.valueOf, which uses each double's
 * shortest decimal string. For example, multiply(0.1, 3) gives 0.3 rather than
 * 0.30000000000000004. NaN or infinite inputs that reach BigDecimal.valueOf throw
 * NumberFormatException.
 */
package app.util;

import java.math.BigDecimal;

public final class MathUtils {
  
  public static final double multiply(double first, double second) {
    // A zero factor short-circuits to 0.0 without building any BigDecimals.
    return (first != 0.0D) && (second != 0.0D)
        ? ConvertUtils
        .toDouble(BigDecimal.valueOf(first).multiply(BigDecimal.valueOf(second)))
        : 0.0D;
  }
  
  public static final boolean isEqual(double first, double second) {
    return BigDecimal.valueOf(first).equals(BigDecimal.valueOf(second));
  }
  
  public static final boolean isGreaterThan(double first, double second) {
    return BigDecimal.valueOf(first).compareTo(BigDecimal.valueOf(second)) > 0;
  }
  
  public static final boolean isLessThan(double first, double second) {
    return BigDecimal.valueOf(first).compareTo(BigDecimal.valueOf(second)) < 0;
  }
  
}
