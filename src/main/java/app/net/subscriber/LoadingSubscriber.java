/*
 * A subscriber that asks the view to show a loading indicator on subscription and to hide it when
 * a result or error arrives. showLoading picks when the hide is sent: true sends it in
 * onPreResult, false in onPostResult. Either way, exactly one hide action is sent per result.
 */
package app.net.subscriber;

import app.net.action.LoadingAction;
import app.net.api.ViewActionProvider;

/**
 * 支持加载框观察者
 * <p>
 *
 */
public abstract class LoadingSubscriber<T extends LogicResult> extends BaseSubscriber<T> {

    protected LoadingSubscriber(ViewActionProvider provider) {
        super(provider);
    }

    /**
     * 是否显示加载框
     */
    private boolean showLoading;

    // 显示加载框
    @Override
    protected final void onStart() {
        // onStart runs once when the subscription begins, before any result arrives.
        sendEvent(new LoadingAction(true));
    }

    @Override
    public void onPreResult(boolean isError, T t, Throwable e) {
        // 请求结束后
        if (showLoading) {
            sendEvent(new LoadingAction(false));
        }
    }

    @Override
    public void onPostResult(boolean isError, T t, Throwable e) {
        if (!showLoading) {
            sendEvent(new LoadingAction(false));
        }
    }
}
