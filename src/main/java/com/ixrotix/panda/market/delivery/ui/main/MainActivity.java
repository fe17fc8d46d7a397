/*
 * Main screen with a bottom navigation bar. Each tab's page is a fragment placed in
 * fl_home_container. initVariables builds the tab models, and initViews sets up the bar and adds
 * the new-order page as the first page. When a tab is selected, one transaction hides or removes
 * the current page and then shows or adds the chosen page. currentFragment tracks the page in
 * front. On load, a guest gets the online-status dialog and any other user starts location
 * reporting. Activity results go to a location check, a switch to the in-delivery tab, or the
 * current page.
 */
package com.ixrotix.panda.market.delivery.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.FragmentResultModel;
import com.ixrotix.panda.market.delivery.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.delivery.ui.account.online.entity.OnlineStatusViewParams;
import com.ixrotix.panda.market.delivery.ui.main.entity.BottomBarFragmentModel;
import com.ixrotix.panda.market.delivery.ui.other.prompt.entity.NormalPromptViewParams;

import androidx.fragment.app.FragmentTransaction;

import app.util.StringsKt;
import app.tracker.location.LocationRegistry;
import ui.base.ViewHelper;
import app.page.fragment.VisiblePageFragment;
import app.viewmodel.LaunchViewModel;
import app.user.config.UserConfig;
import app.ui.support.LiveDataRegistry;
import app.ui.main.tabs.BottomBarTabsHelper;
import app.ui.main.tabs.LocationSettingsResultHandler;
import app.ui.main.tabs.MvvmActivityResultHandler;
import h.f.a.b.a.f.navigation.NavigationHelper;

import java.util.Optional;

/**
 * 主页Activity
 */
@Route(path = "/app/app/main/MainActivity")
public class MainActivity extends BaseAnalyticsActivity<BaseViewParams, LaunchViewModel> {

  @BindView(R.id.bnb_home_nav_bar)
  public BottomNavigationBar bottomNavBar;

  /**
   * Looked up by tab position in onTabSelected and prepareCurrentFragment. A model's stored
   * fragment tells whether its page is already in the container.
   */
  public SparseArray<BottomBarFragmentModel> tabFragmentModels;
  public BottomBarTabsHelper tabHelper;
  /**
   * Set by initDefaultFragment and showFragment. onResultReceived checks it before handling
   * results, and prepareCurrentFragment hides or removes it.
   */
  public VisiblePageFragment<?, ?> currentFragment;

  @Override
  public int getPageId() {
    return 101;
  }

  @Override
  public boolean isAnalyticsEnabled() {
    return false;
  }

  @Override
  public void setupWindow(@Nullable final Bundle savedInstanceState) {
    //设置状态栏图标为深色和设置状态栏透明
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // The light status bar flag needs API 23, so older devices get only the layout flags that
      // let content draw under the status bar.
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    } else {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
    // The status bar colour below only takes effect while the window draws the system bar
    // backgrounds.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
  }

  @Override
  public void initViews(@Nullable final Bundle savedInstanceState) {
    bottomNavBar.setDisplayMode(BottomNavigationBar.MODE_FIXED);
    bottomNavBar.setBarStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
    // 加载底部的内容
    ensureTabHelper().setupBottomBar(bottomNavBar);
    // 初始化fragment
    initDefaultFragment();
  }

  /**
   * Creates the helper on first use, so every caller gets the same instance whichever lifecycle
   * method runs first.
   */
  public final BottomBarTabsHelper ensureTabHelper() {
    if (tabHelper == null) {
      tabHelper = new BottomBarTabsHelper();
    }
    return tabHelper;
  }

  public final void initDefaultFragment() {
    // 创建并显示fragment
    final VisiblePageFragment<?, ?> fragment =
        ensureTabHelper().createFragment(this, "/app/ui/order/news/main/NewOrderFragment", getViewParams());
    final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.fl_home_container, fragment);
    transaction.commit();
    // 默认选中 新订单 tab
    Optional.ofNullable(
        ensureTabHelper().findTab(tabFragmentModels, m -> StringsKt.isEqual("/app/ui/order/news/main/NewOrderFragment", m.getViewPath())))
        .ifPresent(model -> {
          bottomNavBar.selectTab(model.getTabPosition(), false);
          // Storing the instance lets a later tap on this tab show it again instead of creating a
          // new one.
          model.setFragment(fragment);
        });
    currentFragment = fragment;
  }

  public void selectTabByPath(final String tabPath) {
    final BottomBarFragmentModel tabFragmentModel =
        ensureTabHelper().findTab(tabFragmentModels, m -> StringsKt.isEqual(tabPath, m.getViewPath()));
    // An unknown path changes nothing.
    if (tabFragmentModel != null) {
      bottomNavBar.selectTab(tabFragmentModel.getTabPosition());
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void onViewClick(@NonNull final View view) {
    ViewHelper.onViewClick(this, view);
  }

  @Override
  public void onLoadData(@Nullable final Bundle savedInstanceState) {
    // 在线状态
    checkOnlineStatus();
  }

  public final void checkOnlineStatus() {
    if (UserConfig.getInstance().isGuest()) {
      // A status of 1 keeps the dialog's online group hidden. Its result comes back through
      // MvvmActivityResultHandler.
      final OnlineStatusViewParams viewParams = new OnlineStatusViewParams(1);
      // 打开弹窗
      getAnalyticsDelegate().startViewWithCallback("/app/ui/account/online/OnlineStatusDialogFragment", viewParams,
          dialog -> dialog.showForResult(getSupportFragmentManager(), new MvvmActivityResultHandler(this), (short) 1));
    } else {
      NavigationHelper.startReportLocation(this);
    }
  }

  @Override
  public void onAttachListeners(@Nullable final Bundle savedInstanceState) {
    bottomNavBar.setTabSelectedListener(tabSelectListener);
    // 位置服务返回数据
    LiveDataRegistry.getInstance().getLiveData("key_show_location_dialog", Object.class)
        .observe(this, value -> {
          // The error prompt only appears when the location finder reports that it is unavailable.
          if (!LocationRegistry.getFinder(getApplicationContext()).isAvailable()) {
            showLocationErrorDialog();
          }
        });
  }

  @Override
  public void initVariables(@Nullable final Bundle savedInstanceState) {
    // Must be filled before initDefaultFragment and tab selection look up tabs here.
    tabFragmentModels = ensureTabHelper().createTabs();
  }

  @Override
  public Class<LaunchViewModel> getViewModelClass() {
    return LaunchViewModel.class;
  }

  @Override
  public void onResultReceived(final ActivityResultModel resultModel) {
    // Results are dropped while there is no current page or it is not active.
    if (currentFragment != null && currentFragment.isActive()) {
      // 位置服务返回数据
      if (1001 == resultModel.getRequestCode()) {
        if (!LocationRegistry.getFinder(getApplicationContext()).isAvailable()) {
          showLocationErrorDialog();
        }
      } else if (resultModel.getResultCode() == 1003) {
        selectTabByPath("/app/ui/order/delivery/main/InDeliveryOrderFragment");
      } else {
        // Any other result, for example one with code 1002, is handed to the page in front.
        currentFragment.dispatchActivityResult(resultModel);
      }
    }
  }

  public final void showLocationErrorDialog() {
    // The prompt cannot be cancelled, so the user must press a button.
    // LocationSettingsResultHandler handles the choice.
    final NormalPromptViewParams viewParams = new NormalPromptViewParams()
        .setPromptContent(getString(R.string.main_location_error_hint))
        .setNegativeBtnText(getString(R.string.cancel))
        .setPositiveBtnText(getString(R.string.go_setup))
        .setCancelable(false);
    getAnalyticsDelegate().startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams,
        dialog -> dialog.showForResult(getSupportFragmentManager(), new LocationSettingsResultHandler(this), (short) 1));
  }

  @Override
  public void onBackPressed() {
    // On the first tab, or with no bar bound, an online user is sent to the home screen and the
    // app keeps running; otherwise exitApp(300L) runs. On other tabs, back returns to tab 0.
    if (bottomNavBar == null || bottomNavBar.getCurrentSelectedPosition() == 0) {
      if (UserConfig.getInstance().isOnline()) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
      } else {
        BaseApplication.getInstance().exitApp(300L);
      }
    } else {
      bottomNavBar.selectTab(0);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Posted on every start. Only the event matters to observers, so the value is null.
    LiveDataRegistry.getInstance().getLiveData("key_kill_loading_page", Object.class).postValue(null);
  }

  public final BottomNavigationBar.OnTabSelectedListener tabSelectListener
      = new BottomNavigationBar.SimpleOnTabSelectedListener() {
    @Override
    public void onTabSelected(final int position) {
      // Every position the bar can report must have a model here, because the code below calls
      // methods on it directly.
      final BottomBarFragmentModel selectedTab = tabFragmentModels.get(position);
      boolean recreateFragment = false;
      // A page is built again when the tab has none yet or its model asks for a fresh page on each
      // tap.
      if (selectedTab.getFragment() == null || selectedTab.isRecreateFragmentWhenTabClick()) {
        recreateFragment = true;
      }
      final VisiblePageFragment<?, ?> fragment = ensureTabHelper().getOrCreateFragment(getAnalyticsDelegate(), recreateFragment, selectedTab);
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // This must run before showFragment, which replaces currentFragment; reversing the order
      // would hide the new page instead of the old one.
      prepareCurrentFragment(transaction);
      showFragment(transaction, fragment, selectedTab);
      // 底部导航栏切换页面
      transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onTabIntercept(final int position) {
      return true;
    }

    // 非首个 tab 的当前页面被移除，首个 tab 的当前页面只隐藏
    public final void prepareCurrentFragment(final FragmentTransaction transaction) {
      // Finds the tab whose page is currentFragment; -1 below means no tab matched.
      final BottomBarFragmentModel currentTab = ensureTabHelper().findTab(tabFragmentModels,
              m -> tabHelper.isCurrentFragment(currentFragment, m));
      final int tabPosition = currentTab == null ? -1 : currentTab.getTabPosition();
      // Example: leaving tab 2 removes its page and clears its model, so the next visit builds a
      // new one. Leaving tab 0, or an unmatched page, only hides it, so it stays alive.
      if (tabPosition > 0) {
        currentFragment.visibilityObserver.setUserVisible(false);
        tabFragmentModels.get(tabPosition).setFragment(null);
        transaction.remove(currentFragment);
      } else {
        currentFragment.visibilityObserver.setUserVisible(false);
        transaction.hide(currentFragment);
      }
    }

    public final void showFragment(final FragmentTransaction transaction,
                                   final VisiblePageFragment<?, ?> fragment,
                                   final BottomBarFragmentModel selectedTab) {
      // The new page becomes current before the transaction commits, so later result routing goes
      // to it.
      currentFragment = fragment;
      if (selectedTab.getFragment() != null) {
        // fragment 已经存在，显示之前的页面
        fragment.dispatchFragmentResult(new FragmentResultModel());
        transaction.show(fragment);
      } else {
        // fragment 不存在，初次切换时创建
        transaction.add(R.id.fl_home_container, fragment);
        selectedTab.setFragment(fragment);
      }
    }
  };

}
