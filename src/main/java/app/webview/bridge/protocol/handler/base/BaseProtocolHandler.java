/*
 * Runs one protocol URL through a reactive pipeline. The trimmed URL is checked, parsed into a
 * ProtocolModel with a verified check code, looked up in the registry by module/action and handed
 * to invokeService; the outcome ends in onResult or onError. Every failed step becomes a
 * ProtocolException carrying an H5ErrorCode and, once the request is parsed, its callback name, so
 * subclasses can still answer the page. handleError centralizes toasts and logging for the
 * subclasses' onError. The host serves both as the message view and as the lifecycle owner that
 * ends the subscription on destroy.
 */
package app.webview.bridge.protocol.handler.base;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ixrotix.panda.market.delivery.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.ProtocolModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.h5.protocol.H5ErrorCode;
import app.logger.LogManager;
import ui.base.BaseView;
import app.util2.AppHelper;
import app.webview.bridge.protocol.BridgeUtils;
import app.webview.bridge.protocol.error.ProtocolException;
import app.webview.protocol.base.ProtocolHandler;
import app.webview.protocol.registry.api.ProtocolRegistry;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

public abstract class BaseProtocolHandler implements ProtocolHandlerContract {
    public BaseView<?> host;

    public ProtocolRegistry serviceRegistry;

    /**
     * Stays null until getServiceMap first creates it, so read it through that method.
     */
    public Map<String, ProtocolHandler> serviceMap;

    public BaseProtocolHandler(BaseView<?> baseHost, ProtocolRegistry serviceRegistry) {
        this.host = baseHost;
        this.serviceRegistry = serviceRegistry;
    }

    // Obervable methods

    public ObservableOnSubscribe<String> toStringObservable(String string) {
        // Emits one trimmed item, reading null as empty, and does not complete. The stream ends
        // with an error from a later step or when it is disposed on destroy.
        return emitter -> emitter.onNext(string == null ? "" : string.trim());
    }

    /**
     * Empty text fails with CONTENT_IS_EMPTY and a non-protocol URL fails with CONTENT_IS_ILLEGAL.
     * Neither error has a callback name yet.
     */
    public ObservableSource<String> checkUrl(String urlStr) {
        ProtocolException protocolException = BridgeUtils.createProtocolException(urlStr);
        if (protocolException != null) {
            return Observable.error(protocolException);
        }
        return Observable.just(urlStr);
    }

    /**
     * Fails with CONTENT_CONVERT_MODEL_ERROR when no model can be built. Fails with
     * PROTOCOL_CODE_ERROR, status 3 and the request's callback when the check code does not match.
     */
    public ObservableSource<ProtocolModel> parseRequest(String urlStr) {
        ProtocolModel protocolModel = BridgeUtils.parseProtocolModel(BridgeUtils.urlToJson(urlStr), urlStr);
        ProtocolException exception = null;
        if (protocolModel == null) {
            exception = new ProtocolException(H5ErrorCode.CONTENT_CONVERT_MODEL_ERROR);
        } else {
            if (BridgeUtils.isCheckCodeValid(protocolModel)) {
                return Observable.just(protocolModel);
            }
            exception = new ProtocolException(H5ErrorCode.PROTOCOL_CODE_ERROR).setErrorStatus(3)
                    .setCallBackName(protocolModel.getCallback());
        }
        return Observable.error(exception);
    }

    public abstract BaseH5ResponseModel invokeService(ProtocolHandler protocolHandler, ProtocolModel request)
            throws ProtocolException;

    public final ObservableSource<BaseH5ResponseModel> dispatchService(ProtocolModel protocolModel) {

        // The key is module/action, e.g. module=user and action=login look up user/login.
        String protocolName = protocolModel.getModule() + "/" + protocolModel.getAction();

        ProtocolHandler protocolHandler = serviceRegistry.getHandlers().get(protocolName);

        if (protocolHandler == null) {
            ProtocolException protocolException = new ProtocolException(H5ErrorCode.APP_NO_THIS_SERVICE).setCallBackName(protocolModel.getCallback());
            return Observable.error(protocolException);
        } else {
            // Any exception from invokeService becomes an error item instead of being thrown. A
            // ProtocolException keeps its code and gets the defaults filled in; anything else is
            // wrapped as the cause of EXECUTE_SERVICE_UNKNOWN_ERROR.
            try {
                BaseH5ResponseModel responseModel = invokeService(protocolHandler, protocolModel);
                return Observable.just(responseModel);
            } catch (Exception exception) {
                if (exception instanceof ProtocolException) {
                    fillErrorDefaults((ProtocolException) exception, protocolModel);
                    return Observable.error(exception);
                } else {
                    ProtocolException protocolException = new ProtocolException(exception, H5ErrorCode.EXECUTE_SERVICE_UNKNOWN_ERROR)
                            .setCallBackName(protocolModel.getCallback());
                    return Observable.error(protocolException);
                }
            }
        }
    }

    /**
     * The constructor already sets status 2, so 0 here only comes from an explicit
     * setErrorStatus(0). A callback name that is already set is kept.
     */
    public final void fillErrorDefaults(ProtocolException protocolException, ProtocolModel protocolModel) {
        if (TextUtils.isEmpty(protocolException.getCallBackName())) {
            protocolException.setCallBackName(protocolModel.getCallback());
        }
        if (protocolException.getErrorStatus() == 0) {
            protocolException.setErrorStatus(2);
        }
    }

    /**
     * A success of 0 counts as unset and becomes 1. A callback name the service already set takes
     * precedence over the request's.
     */
    public void fillResponseDefaults(BaseH5ResponseModel responseModel, String callbackName) {
        if (TextUtils.isEmpty(responseModel.getCallbackName())) {
            responseModel.setCallbackName(callbackName);
        }
        if (responseModel.getSuccess() == 0) {
            responseModel.setSuccess(1);
        }
    }

    public abstract void onResult(BaseH5ResponseModel result);

    public abstract void onError(Throwable throwable);

    /**
     * Shows the error's message unless it is APP_NO_THIS_SERVICE with debug mode off, so unknown
     * services stay silent for users. Only ProtocolExceptions reach the consumer. For those, the
     * logged throwable is the wrapped cause, which is null unless the exception was built with
     * one.
     */
    public void handleError(Throwable throwable, Consumer<ProtocolException> consumer) {
        String className;
        String message;
        if (throwable instanceof ProtocolException) {
            ProtocolException protocolException = (ProtocolException) throwable;
            boolean isKnownService = protocolException.getProtocolError() != H5ErrorCode.APP_NO_THIS_SERVICE;
            boolean isDebug = AppHelper.getCache().isDebug();
            if (isDebug || isKnownService) {
                host.getMessageView().showToast(protocolException.getProtocolError().getShowMessage());
            }
            consumer.accept(protocolException);

            className = this.getClass().toString();
            message = protocolException.getProtocolError().getLogMessage();
            throwable = protocolException.getCause();
        } else {
            host.getMessageView().showToast(H5ErrorCode.UNKNOWN_ERROR.getShowMessage());

            className = this.getClass().toString();
            message = H5ErrorCode.UNKNOWN_ERROR.getLogMessage();
        }
        LogManager.logThrowable(className, message, throwable);
    }

    /**
     * A HashMap with initial capacity 1, created on first call and shared by invokeService and
     * dispatchActivityResult in WebViewProtocolHandler.
     */
    public Map<String, ProtocolHandler> getServiceMap() {
        if (serviceMap == null) {
            serviceMap = new HashMap<>(1);
        }
        return serviceMap;
    }

    public ProtocolRegistry getServiceRegistry() {
        return serviceRegistry;
    }

    // Checks, parses and dispatches a protocol URL; results are delivered until the host is destroyed
    @SuppressLint("CheckResult")
    public void execute(String urlStr) {
        // host must implement LifecycleOwner or the cast throws. The chain is disposed at
        // ON_DESTROY, so results arriving afterwards reach neither onResult nor onError.
        Observable.create(toStringObservable(urlStr))
                .flatMap(this::checkUrl)
                .flatMap(this::parseRequest)
                .flatMap(this::dispatchService)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) host, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onResult, this::onError);
    }
}
