/*
 * A base RxJava observer that routes each emitted result by its isLogicOk business check, with
 * pre- and post-result hooks around every outcome. onNext and onError are final. Subclasses
 * therefore change behaviour only through onSuccess, onLogicFail, onErrorHandled and the two
 * hooks. UI effects such as toasts are posted as actions to the provider's view.
 */
package app.net.subscriber;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

import app.net.action.RequestAction;
import io.reactivex.observers.DisposableObserver;
import app.net.action.ToastAction;
import app.net.api.ViewActionProvider;
import app.net.api.ViewActionUtils;

/**
 * 抽取普遍接口消息处理
 *
 */
public abstract class BaseSubscriber<T extends LogicResult> extends DisposableObserver<T> {

    /**
     * This is null for SimpleSubscriber.
     */
    private ViewActionProvider provider;

    protected BaseSubscriber(ViewActionProvider provider) {
        this.provider = provider;
    }

    public void sendEvent(RequestAction action) {
        ViewActionUtils.postToView(provider, action);
    }

    @Override
    public final void onNext(T t) {
        onPreResult(false, t, null);
        // For each item the order is onPreResult, then onSuccess or onLogicFail, then
        // onPostResult.
        if (t.isLogicOk()) {
            onSuccess(t);
        } else {
            onLogicFail(t);
        }
        onPostResult(false, t, null);
    }

    protected void onLogicFail(T t) {
        // Only BaseDataBean results carry a message, so other failing results produce no toast.
        if (t instanceof BaseDataBean) {
            sendEvent(new ToastAction(((BaseDataBean) t).getSuperMessage()));
        }
    }

    @Override
    public final void onError(Throwable e) {
        onPreResult(true, null, e);
        onErrorHandled(e);
        onPostResult(true, null, e);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T t);

    protected void onErrorHandled(Throwable e) {
    }

    protected void onPreResult(boolean isError, T t, Throwable e) {
    }

    protected void onPostResult(boolean isError, T t, Throwable e) {

    }
}
