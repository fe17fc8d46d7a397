/*
 * A one-argument callback that returns nothing.
 */
package app.mainthread.functional;

public interface Consumer2<T> {
     void accept(T t);
}
