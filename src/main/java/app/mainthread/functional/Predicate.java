/*
 * A one-argument test that returns a boolean.
 */
package app.mainthread.functional;

public interface Predicate<T> {
    boolean test(T t);
}
