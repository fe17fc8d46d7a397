/*
 * Null-tolerant list checks: a null list counts as empty with size zero, and isNotEmpty is the
 * negation of isEmpty.
 */
package app.util;

import java.util.List;

public final class ListUtils {
   
  public static final <V> int size(List<? extends V> list) {
    return list != null ? list.size() : 0;
  }
  
  public static final <V> boolean isNotEmpty(List<? extends V> list) {
    return !isEmpty(list);
  }
  
  public static final <V> boolean isEmpty(List<? extends V> list) {
    return list != null ? list.isEmpty() : true;
  }
   
}
