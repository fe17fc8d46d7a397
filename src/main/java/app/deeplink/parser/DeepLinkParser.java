/*
 * Base for deep-link handlers. Subclasses name the URI authority they serve and parse the URI,
 * then call dispatch to open a view on the top activity, which happens only while the user is
 * logged in.
 */
package app.deeplink.parser;

import android.app.Activity;
import android.net.Uri;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import app.launch.impl.ViewLauncherApi;
import app.mainthread.MainThread;
import app.ui.support.ActivityStack;
import app.user.config.UserConfig;
import ui.base.BaseView;

public abstract class DeepLinkParser {

  public abstract String getName();

  public abstract void parse(Uri uri);

  public void dispatch(String viewName, BaseViewParams viewParams) {
    Activity topActivity = ActivityStack.getInstance().getTopActivity();
    if (!UserConfig.getInstance().isLoggedIn()) {
      return;
    }
    if (topActivity instanceof BaseView) {
      dispatchToView(viewName, viewParams, (BaseView<?>) topActivity);
    }
  }

  public final void dispatchToView(String viewName, BaseViewParams viewParams, BaseView<?> topView) {
    // Login and the view's active state are checked again on the main thread, since either may
    // change before the posted task runs; null params open the view without arguments.
    MainThread.Companion.getInstance().post(() -> {
      if (!UserConfig.getInstance().isLoggedIn()) {
        return;
      }
      if (!topView.isActive()) {
        return;
      }
      ViewLauncherApi launcher = topView.getAnalyticsDelegate();
      if (viewParams == null) {
        launcher.startView(viewName);
      } else {
        launcher.startViewWithParams(viewName, viewParams);
      }
    });
  }
}
