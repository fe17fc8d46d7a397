/*
 * Shows the online-status dialog: the user's name, today's order count, and a content group that
 * is visible only when the status passed in is 0. The close icon dismisses the dialog. The
 * go-online button asks the view model for status 1. A result that reports success and isOnline 1
 * is put into an Intent and returned with code 1002, and then the dialog closes.
 */
package com.ixrotix.panda.market.delivery.ui.account.online;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.OnlineStatusResultBean;
import com.ixrotix.panda.market.delivery.ui.account.online.entity.OnlineStatusViewParams;

import app.util.ViewUtils;
import core.platform.mobile.app.base.ui.view.fragment.BaseViewModelFragment;
import app.user.config.UserConfig;
import app.ui.account.online.OnlineStatusPresenter;
import h.f.a.b.a.f.navigation.WindowConfig;

/**
 * 在线状态弹窗fragment
 */
@Route(path = "/app/ui/account/online/OnlineStatusDialogFragment")
public class OnlineStatusDialogFragment extends BaseViewModelFragment<OnlineStatusViewParams, OnlineStatusPresenter> {

  @BindView(R.id.iv_user_avatar)
  public ImageView ivUserAvatar;
  @BindView(R.id.iv_close)
  public ImageView ivClose;
  @BindView(R.id.tv_user_name)
  public TextView tvUserName;
  @BindView(R.id.tv_today_order_count)
  public TextView tvTodayOrderCount;
  @BindView(R.id.tv_offline_tip)
  public TextView tvOfflineTip;
  @BindView(R.id.grp_online_content)
  public Group grpOnlineContent;
  @BindView(R.id.tv_go_online)
  public TextView tvGoOnline;

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    // Without a dialog window, for example when the fragment is not shown as a dialog, the
    // animation setup is skipped and the rest of the view works as usual.
    if (getDialog() == null || getDialog().getWindow() == null) {
      return;
    }
    final WindowConfig windowConfig = new WindowConfig(getDialog().getWindow());
    windowConfig.setWindowAnimations(R.style.bottom_dialog_open_and_exit);
    windowConfig.apply();
  }

  @Override
  public Class<OnlineStatusPresenter> getViewModelClass() {
    return OnlineStatusPresenter.class;
  }

  @Override
  public void onViewClick(@NonNull final View view) {
    final int vId = view.getId();
    if (vId == R.id.iv_close) {
      dismiss();
    } else if (vId == R.id.tv_go_online) {
      // Asks for status 1.
      getViewModel().requestOnlineStatus(1,
          result -> handleOnlineResult(result));
    }
  }

  @Override
  public void initListener(@Nullable final Bundle savedInstanceState) {
    // Only these two views get click listeners, and they are the only ids that onViewClick reacts
    // to.
    setClickListeners(ivClose, tvGoOnline);
  }

  @Override
  public int getContainerViewResId() {
    return R.layout.fragment_dialog_online_status;
  }

  public final void updateOnlineContent(final int onlineStatus) {
    // Example: MainActivity opens this dialog with OnlineStatusViewParams(1), so 1 == 0 is false
    // and the group starts hidden.
    ViewUtils.setVisible(onlineStatus == 0, grpOnlineContent);
  }

  @Override
  public void initData(@Nullable final Bundle bundle) {
    // 初始化数据
    tvTodayOrderCount.setText(String.valueOf(getViewParams().getOrderCount()));
    tvUserName.setText(UserConfig.getInstance().getUserName());
    updateOnlineContent(getViewParams().getOnlineStatus());
  }

  public final void handleOnlineResult(final OnlineStatusResultBean bean) {
    // Both checks must pass; for any other result the dialog stays open and nothing is returned.
    if (bean.isResult() && bean.getIsOnline() == 1) {
      final Intent intent = new Intent();
      // The whole bean travels under this extra key, so the receiver reads it back from the
      // Intent.
      intent.putExtra("key_bundle_online_status_result", bean);
      handleResultAndDismiss(1002, intent);
    }
  }

}
