/*
 * Contract for user messages: toasts and text by string or resource id, a loading indicator, and
 * clearing or dismissing shown messages.
 */
package core.platform.mobile.app.base.ui.view.support.message;

public interface MessageView {

    void showToast(String text);

    void showResourceToast(int resId);

    void showText(String i18nText);

    void showResource(int i18nRes);

    void showLoading();

    void dismissLoading();

    void clearMessage();

    void dismissMessage();

    void clearAll();
}
