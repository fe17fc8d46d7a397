/*
 * A subscriber built with a null view provider, for callers that only need the result callbacks.
 */
package app.net.subscriber;

/**
 * 观察者
 * <p>
 *
 */
public abstract class SimpleSubscriber<T extends LogicResult> extends BaseSubscriber<T> {


    protected SimpleSubscriber() {
        super(null);
    }
}
