/*
 * Null-tolerant map checks, where a null map counts as empty and isNotEmpty negates isEmpty.
 */
package app.util;

import java.util.Map;

public final class MapUtils {
  
  public static final <KEY, VALUE> boolean isNotEmpty(Map<KEY, ? extends VALUE> map) {
    return !isEmpty(map);
  }
  
  public static final <KEY, VALUE> boolean isEmpty(Map<KEY, ? extends VALUE> map) {
    return map != null ? map.isEmpty() : true;
  }
  
}
