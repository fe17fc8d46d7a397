/*
 * The business-level success check that BaseSubscriber uses to choose between onSuccess and
 * onLogicFail.
 */
package app.net.subscriber;

/**
 * 用于检查业务的接口
 *
 */
public interface LogicResult {
    boolean isLogicOk();
}
