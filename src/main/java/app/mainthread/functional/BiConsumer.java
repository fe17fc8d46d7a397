package app.mainthread.functional;

/**
 * Callback taking two values and returning nothing.
 */
public interface BiConsumer<T, U> {
     /**
     * Accepts the given arguments
     *
     * @param t left-input parameter
     * @param u right-input parameter
     */
    void accept(T t, U u);
}
