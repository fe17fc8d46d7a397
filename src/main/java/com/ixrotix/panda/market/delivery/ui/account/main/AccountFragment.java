/*
 * Shows the courier's account screen: name, avatar, an online status switch, the app version, a
 * contact entry, a logout link and a driver center link. Once the network is available, it
 * observes the presenter's account info and result streams, then asks the presenter to load
 * account info, and bindAccountInfo fills the views. A user toggle of the switch sends the new
 * status through the presenter. handleOnlineStatusResult then either applies the status, starting
 * or stopping location reporting, or flips the switch back. Logout goes through a confirm dialog,
 * and any value posted to the presenter's result stream stops location reporting and opens the
 * login screen.
 */
package com.ixrotix.panda.market.delivery.ui.account.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.delivery.ui.account.contact.entity.ContactNumberViewParams;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.AccountInfoBean;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.OnlineStatusResultBean;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.ServicePhoneBean;
import com.ixrotix.panda.market.delivery.ui.account.online.entity.OnlineStatusViewParams;
import com.ixrotix.panda.market.delivery.ui.other.prompt.entity.NormalPromptViewParams;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import app.util.IntentUtils;
import app.util.ListUtils;
import app.util.ViewUtils;
import app.util2.AppHelper;
import app.page.fragment.VisiblePageFragment;
import app.user.config.UserConfig;
import account.presenter.AccountLoginResultHandler;
import account.presenter.AccountOnlineResultHandler;
import account.presenter.AccountPresenter;
import app.util3.DeliveryUtils;
import h.f.a.b.a.f.navigation.NavigationHelper;

import java.util.List;

/**
 * 个人页面 · 管理个人信息、设置 页面
 */
@Route(path = "/app/ui/account/main/AccountFragment")
public class AccountFragment extends VisiblePageFragment<BaseViewParams, AccountPresenter> {

    @BindView(R.id.iv_account_avatar)
    public ImageView ivAccountAvatar;
    @BindView(R.id.tv_account_logout)
    public TextView tvAccountLogout;
    @BindView(R.id.tv_account_name)
    public TextView tvAccountName;
    @BindView(R.id.tv_account_online_status)
    public TextView tvAccountOnlineStatus;
    @BindView(R.id.sc_account_status)
    public SwitchCompat scAccountStatus;
    @BindView(R.id.tv_account_version)
    public TextView tvAccountVersion;
    @BindView(R.id.tv_account_contact_number)
    public TextView tvAccountContactNumber;
    @BindView(R.id.fl_account_contact_us)
    public FrameLayout flAccountContactUs;
    @BindView(R.id.tv_account_terms)
    public TextView tvAccountTerms;

    /**
     * setChecked calls from bindAccountInfo, bindOnlineStatus, onLoadState and the failure path
     * also fire this listener. The isPressed guard stops those from sending another status
     * request, so only a real touch gets through. A checked switch sends 1 and an unchecked one
     * sends 0.
     */
    public CompoundButton.OnCheckedChangeListener statusChangeListener = (buttonView, isChecked) -> {
        // 手动点击操作才进行处理
        if (!buttonView.isPressed()) {
            return;
        }
        getViewModel().loadOnlineStatus(isChecked ? 1 : 0, result -> handleOnlineStatusResult(result));
    };

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_account;
    }

    @Override
    public int getPageId() {
        return 20004;
    }

    @Override
    public Class<AccountPresenter> getViewModelClass() {
        return AccountPresenter.class;
    }

    @Override
    public void onNetworkAvailable(Bundle savedInstanceState) {
        // 注册事件
        getViewModel().getAccountInfo().observe(this, this::bindAccountInfo);
        // The posted value is ignored, so any emission on this stream logs out.
        getViewModel().getResult().observe(this, result -> logoutAndNavigateToLogin());
        // 初始数据
        getViewModel().loadAccountInfo();
        // 版本信息
        tvAccountVersion.setText(AppUtils.getVersionName(getContextCompat()));
    }

    @Override
    public void onLoadState(Bundle savedInstanceState) {
        // 获取在线状态缓存
        scAccountStatus.setChecked(UserConfig.getInstance().isOnline());
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // 初始化点击效果
        setClickListeners(tvAccountLogout, tvAccountTerms);
        // 切换事件
        scAccountStatus.setOnCheckedChangeListener(statusChangeListener);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account_logout:
                showLogoutDialog();
                break;
            case R.id.tv_account_terms:
                // Opens a web view titled with the driver center string, at the URL kept in the
                // app cache.
                NavigationHelper.openWebView(this, R.string.account_driver_center, AppHelper.getCache().getDriverCenterUrl());
                break;
            default:
        }
    }

    // 绑定个人数据
    public final void bindAccountInfo(AccountInfoBean infoBean) {
        // 姓名
        tvAccountName.setText(infoBean.getDeliveryManName());
        // 在线状态
        ViewUtils.show(tvAccountOnlineStatus);
        tvAccountOnlineStatus.setText(infoBean.getIsOnlineString());
        // Only a status of exactly 1 checks the switch; 0 or any other value leaves it off. The
        // listener ignores changes that are not pressed, so this sends no request.
        scAccountStatus.setChecked(infoBean.getIsOnline() == 1);
        // 头像
        Glide.with(this).load(infoBean.getDeliveryManPic()).error(R.drawable.ic_avatar_default).placeholder(R.drawable.ic_avatar_default).into(ivAccountAvatar);
        // 联系我们
        setupContactUs(infoBean.getServicePhones());
    }

    // 处理在线状态结果：成功更新在线状态，失败恢复之前状态
    public void handleOnlineStatusResult(OnlineStatusResultBean result) {
        if (result.isResult()) {
            // 成功更新在线状态
            bindOnlineStatus(result);
            // 离线流程
            if (result.getIsOnline() == 0) {
                // Only an offline result opens the transition dialog, and it passes the completed
                // order count; going online opens no dialog.
                showOnlineStatusDialog(result.getIsOnline(), result.getCompletedCount());
            }
        } else {
            // 失败恢复之前状态
            scAccountStatus.setChecked(result.getIsOnline() != 1);
        }
    }

    // 绑定在线状态
    public final void bindOnlineStatus(OnlineStatusResultBean resultBean) {
        if (resultBean == null) {
            return;
        }
        scAccountStatus.setChecked(resultBean.getIsOnline() == 1);
        // 文本
        tvAccountOnlineStatus.setText(resultBean.getIsOnlineString());
        // 位置上报
        if (resultBean.getIsOnline() == 1) {
            NavigationHelper.startReportLocation(getContextCompat());
        } else {
            NavigationHelper.stopReportLocation(getContextCompat());
        }
    }

    // 退出登录，转到登录页面，结束定位上传
    public final void logoutAndNavigateToLogin() {
        NavigationHelper.stopReportLocation(getContextCompat());
        // NEW_TASK together with CLEAR_TASK drops the existing activity stack, so Back from the
        // login screen cannot return here.
        getAnalyticsDelegate().launchView("/app/app/account/login/LoginActivity", new LoginViewParams(), request -> request.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    // 电话设置
    public final void setupContactUs(List<ServicePhoneBean> list) {
        // With no phones the entry is disabled, so it takes no taps. With exactly one phone, its
        // number is shown and a tap dials the country code joined to that number. With two or
        // more, the number text is left as it is and a tap opens a dialog listing every phone.
        // Each call replaces the previous click listener.
        if (ListUtils.isEmpty(list)) {
            flAccountContactUs.setEnabled(false);
        } else {
            flAccountContactUs.setEnabled(true);
            if (list.size() == 1) {
                ServicePhoneBean phoneBean = list.get(0);
                tvAccountContactNumber.setText(phoneBean.getServicePhone());
                flAccountContactUs.setOnClickListener(v -> IntentUtils.dial(AppHelper.getContext(), DeliveryUtils.joinText(phoneBean.getCountryCode(), phoneBean.getServicePhone())));
            } else {
                flAccountContactUs.setOnClickListener(v -> showContactNumberDialog(list));
            }
        }
    }

    // 退出确认
    public final void showLogoutDialog() {
        NormalPromptViewParams viewParams = new NormalPromptViewParams()
                .setPromptContent(getString(R.string.dialog_sign_out_content))
                .setPositiveBtnText(getString(R.string.confirm))
                .setNegativeBtnText(getString(R.string.cancel));
        // The dialog's answer is handed to AccountLoginResultHandler under request code 1.
        getAnalyticsDelegate().startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams, dialog -> dialog.showForResult(
                getParentFragmentManager(), new AccountLoginResultHandler(this), (short) 1));
    }

    // 在线状态过渡
    public final void showOnlineStatusDialog(int isOnline, int orderCount) {
        OnlineStatusViewParams viewParams = new OnlineStatusViewParams(orderCount, isOnline);
        // The dialog's result goes to AccountOnlineResultHandler, with the same request code 1 as
        // the logout dialog.
        getAnalyticsDelegate().startViewWithCallback("/app/ui/account/online/OnlineStatusDialogFragment", viewParams, dialog -> dialog.showForResult(getParentFragmentManager(), new AccountOnlineResultHandler(this), (short) 1));
    }

    // 展示全部电话
    public final void showContactNumberDialog(List<ServicePhoneBean> list) {
        ContactNumberViewParams viewParams = new ContactNumberViewParams(list);
        // Passes no callback, unlike the logout and status dialogs.
        getAnalyticsDelegate().startViewWithCallback("/app/ui/account/contact/ContactNumberDialogFragment", viewParams, null);
    }
}
