/*
 * Shows the courier's in-delivery orders in a paged, pull-to-refresh list and moves each order
 * through its status steps. Once the network callback runs, it observes four ViewModel streams
 * (driver status, order list, arrival check and status update), shows loading and fetches driver
 * status. Tapping an order with delivery status 1 asks for a status update at once; any other
 * status first gets a location, then an arrival check whose result may open a distance prompt and
 * then a tobacco and alcohol verification before reportArrived. A status update marks the row as
 * status 2, or removes it and lowers the shown total.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.location.Criteria;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.FragmentResultModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.CheckArrivedModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.UpdateOrderStatusModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.CheckArrivedBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.DriverStatusBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderListBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.map.entity.OrderMapViewParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.team.entity.CallDriverTeamViewParams;
import com.ixrotix.panda.market.delivery.ui.other.prompt.entity.NormalPromptViewParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ListUtils;
import app.util.ViewUtils;
import app.tracker.location.LocationRegistry;
import app.location.finder.LocationFinder;
import app.location.callback.LocationCallback;
import app.util3.DeliveryUtils;
import app.page.fragment.VisiblePageFragment;
import app.ui.support.ClickGuard;
import app.user.config.UserConfig;
import delivery.dialog.DeliveryDialogLauncher;
import order.delivery.inprogress.InDeliveryOrderAdapter;
import order.delivery.inprogress.InDeliveryResultListener;
import order.delivery.inprogress.InDeliveryOrderViewModel;
import core.platform.mobile.app.base.ui.view.support.message.MessageView;
import app.platform.mobile.courier.client.widget.DefaultMessageView;

/**
 * 配送中订单
 */

@Route(path = "/app/ui/order/delivery/main/InDeliveryOrderFragment")
public class InDeliveryOrderFragment extends VisiblePageFragment<BaseViewParams, InDeliveryOrderViewModel> {
    /**
     * These view fields are set by InDeliveryOrderFragment_ViewBinding and become null again after
     * unbind.
     */
    @BindView(R.id.tv_in_progress_order_title)
    public TextView tvInProgressOrderTitle;
    @BindView(R.id.tv_road)
    public TextView tvRoad;
    @BindView(R.id.tl_in_progress_order_title_container)
    public Toolbar tlInProgressOrderTitleContainer;
    @BindView(R.id.rv_in_progress_order)
    public RecyclerView rvInProgressOrder;
    @BindView(R.id.srl_in_progress_order)
    public SmartRefreshLayout srlInProgressOrder;

    /**
     * Created in onPostInit, which must run before bindItemClicks because that method registers
     * its listeners on this adapter.
     */
    public InDeliveryOrderAdapter adapter;
    /**
     * Created on first use by getDialogLauncher; read it through that method, not directly.
     */
    public DeliveryDialogLauncher dialogLauncher;
    /**
     * Last total from the server, kept so the title can be redrawn without a reload. It is lowered
     * by one each time a delivered order leaves the list, for example 5 becomes 4.
     */
    public int inProgressTotal;

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_in_delivery_order;
    }

    @Override
    public int getPageId() {
        return 20007;
    }

    @Override
    public Class<InDeliveryOrderViewModel> getViewModelClass() {
        return InDeliveryOrderViewModel.class;
    }

    @Override
    public MessageView getMessageView() {
        // Created lazily on first call over the refresh layout, so srlInProgressOrder must already
        // be bound.
        if (loadingDelegate == null) {
            loadingDelegate = new DefaultMessageView(getActivity(), srlInProgressOrder);
        }
        return loadingDelegate;
    }

    @Override
    public void onFragmentResult(FragmentResultModel model) {
        // A result from a child fragment restarts the whole flow at the driver status fetch.
        getMessageView().showLoading();
        getViewModel().fetchDriverStatus();
    }

    @Override
    public void onViewResult(ActivityResultModel model) {
        // A result from another screen only reloads page 1 of the list.
        getMessageView().showLoading();
        getViewModel().loadPage(1);
    }

    @Override
    public void onPostInit(Bundle savedInstanceState) {
        adapter = new InDeliveryOrderAdapter();
        rvInProgressOrder.setLayoutManager(new LinearLayoutManager(getContextCompat()));
        rvInProgressOrder.setAdapter(adapter);
        bindItemClicks();
    }

    @Override
    public void onNetworkUnavailable(Bundle savedInstanceState) {
        // The no-network case takes the same path, so the observers and the first fetch are set up
        // either way.
        onNetworkAvailable(savedInstanceState);
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_road) {
            // The map screen receives every order currently loaded in the adapter, across all
            // pages loaded so far.
            getAnalyticsDelegate().startViewWithParams("/app/ui/order/delivery/map/OrderMapActivity", new OrderMapViewParams(adapter.getData()));
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setClickListeners(tvRoad);
        // Pull to refresh reloads page 1; load more asks for the current page plus one, so after
        // page 2 it loads page 3.
        srlInProgressOrder.setOnRefreshListener(refreshLayout -> getViewModel().loadPage(1));
        srlInProgressOrder.setOnLoadMoreListener(refreshLayout -> getViewModel().loadPage(getViewModel().getCurrentPage() + 1));
    }

    @Override
    public void onNetworkAvailable(Bundle savedInstanceState) {
        // Each driver status emission opens the scan-back prompt; showScanBackDialog does not read
        // the bean's contents.
        getViewModel().getDriverStatusLiveData().observe(this, this::showScanBackDialog);
        getViewModel().getOrderListLiveData().observe(this, this::onOrderListLoaded);
        getViewModel().getCheckArrivedLiveData().observe(this, this::onCheckArrived);
        getViewModel().getUpdateStatusLiveData().observe(this, this::onOrderStatusUpdated);
        getMessageView().showLoading();
        getViewModel().fetchDriverStatus();
    }

    public final void showScanBackDialog(DriverStatusBean driverStatusBean) {
        // The prompt can't be dismissed by back or outside taps; its answer goes to
        // InDeliveryResultListener with request code 1.
        NormalPromptViewParams params = new NormalPromptViewParams()
                .setCancelable(false)
                .setPromptTitle(getString(R.string.order_scan_back_hint))
                .setNegativeBtnText(getString(R.string.order_go_on_pick))
                .setPositiveBtnText(getString(R.string.confirm));
        getAnalyticsDelegate().startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params, dialogFragment -> {
            dialogFragment.showForResult(getParentFragmentManager(), new InDeliveryResultListener(this), (short) 1);
        });
    }

    public final void bindItemClicks() {
        // Child clicks are reported only for these four ids; a new button inside an item must be
        // added here and handled in the switch below.
        adapter.addChildClickViewIds(R.id.tv_copy, R.id.iv_contact, R.id.tv_contact_panda, R.id.iv_go_map);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Repeated taps on the same view are dropped by ClickGuard before any dialog or copy
            // runs.
            if (ClickGuard.getInstance().isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_copy:
                    DeliveryUtils.copyToClipboard(adapter.getItem(position).getOrderSn(), this);
                    break;
                case R.id.iv_contact:
                    getDialogLauncher().openCallCustomerDialog(adapter.getItem(position), this);
                    break;
                case R.id.tv_contact_panda:
                    getAnalyticsDelegate().startViewWithCallback("/app/ui/order/delivery/team/CallDriverTeamDialogFragment", new CallDriverTeamViewParams(adapter.getItem(position).getOrderId(), adapter.getItem(position).getOrderPlatform()), null);
                    break;
                case R.id.iv_go_map:
                    getDialogLauncher().openMapNavigationDialog(adapter.getItem(position).getAddress().getLatitude(), adapter.getItem(position).getAddress().getLongitude(), adapter.getItem(position).getAddress().getLocationNew(), this);
                    break;
            }
        });
        // A tap on the item action is routed to onItemClick with the adapter position.
        adapter.setItemActionListener(this::onItemClick);
    }

    public final void onOrderListLoaded(InDeliveryOrderListBean bean) {
        getMessageView().dismissLoading();
        // A null result leaves the list as it is and only redraws the title from inProgressTotal.
        if (bean == null) {
            tvInProgressOrderTitle.setText(getString(R.string.in_progress_order_number, inProgressTotal));
        } else {
            renderOrderList(bean);
        }
    }

    public final void renderOrderList(InDeliveryOrderListBean bean) {
        // A result with current page 0 is ignored entirely, so neither the title nor the list
        // changes.
        if (bean.getCurrent() == 0) {
            return;
        }
        ViewUtils.show(tvRoad);
        inProgressTotal = bean.getTotal();
        tvInProgressOrderTitle.setText(getString(R.string.in_progress_order_number, bean.getTotal()));
        // Page 1 replaces the whole list and sets the empty view; any later page appends its
        // records only when it has some.
        if (bean.getCurrent() == 1) {
            adapter.setList(bean.getRecords());
            adapter.setEmptyView(R.layout.layout_data_empty);
        } else {
            if (ListUtils.isNotEmpty(bean.getRecords())) {
                adapter.addData(bean.getRecords());
            }
        }
        // A page with no records ends load more; for example, if page 3 returns an empty list, the
        // footer shows no more data, and so does an empty page 1.
        if (ListUtils.isEmpty(bean.getRecords())) {
            srlInProgressOrder.finishLoadMoreWithNoMoreData();
        }
    }

    public final void onItemClick(int position) {
        InDeliveryOrderBean orderBean = adapter.getItem(position);
        // Status 1 needs no location, so the update is sent at once; any other status goes through
        // the arrival check.
        if (orderBean.getDeliveryStatus() == 1) {
            getViewModel().updateOrderStatus(orderBean.getOrderId(), orderBean.getOrderPlatform());
        } else {//需要检测是否到达配送点
            submitWithLocation(orderBean);
        }
    }

    @SuppressLint("MissingPermission")
    public final void submitWithLocation(final InDeliveryOrderBean orderBean) {
        // With a client available, one location update is requested and the check runs from its
        // callback. Otherwise it runs at once with the last location stored in UserConfig.
        if (LocationRegistry.getFinder(getContextCompat()).isAvailable()) {
            LocationFinder locationFinder = LocationRegistry.getFinder(getContextCompat());
            locationFinder.setSingleUpdate();
            locationFinder.setPriority(Criteria.ACCURACY_FINE);
            locationFinder.requestUpdates(new OrderLocationCallback(orderBean));
        } else {
            // Longitude is passed before latitude here, the same order the location callback uses.
            getViewModel().checkArrived(orderBean, UserConfig.getInstance().getLongitude(), UserConfig.getInstance().getLatitude());
        }
    }

    /**
     * 检查坐标回调
     */
    public final void onCheckArrived(CheckArrivedModel model) {
        // Three paths follow: a popup opens the distance prompt first; no popup with tobacco flag
        // 1 goes to verification with isOverDistance 0; otherwise arrival is reported with 0
        // straight away.
        CheckArrivedBean checkArrivedBean = model.getCheckArrivedBean();
        InDeliveryOrderBean orderBean = model.getOrderBean();
        // If either bean is missing, the result is dropped with no change on screen.
        if (checkArrivedBean == null || orderBean == null) {
            return;
        }
        if (checkArrivedBean.isPopup()) {//需要检测坐标
            handleArrivalPopup(model);
        } else {
            if (orderBean.getIsTobaccoAlcohol() == 1) {//检测烟酒
                showTobaccoCheck(model, 0);
            } else {
                getViewModel().reportArrived(orderBean.getOrderId(), orderBean.getOrderPlatform(), 0);
            }
        }

    }

    public final void onOrderStatusUpdated(UpdateOrderStatusModel orderStatusModel) {
        // Only the first row whose orderId matches is updated; if no row matches, nothing happens.
        adapter.getData().stream().filter(orderBean -> orderBean.getOrderId() == orderStatusModel.getOrderId()).findFirst().ifPresent(orderBean -> applyOrderStatus(orderStatusModel, orderBean));
    }

    public final void applyOrderStatus(UpdateOrderStatusModel orderStatusModel, InDeliveryOrderBean orderBean) {
        // Status 1 becomes 2 on the row, which is redrawn and followed by the call-customer
        // dialog; status 2 removes the row; any other status only redraws it.
        int index = adapter.getItemPosition(orderBean);
        switch (orderStatusModel.getDeliveryStatus()) {
            case 1:
                adapter.getItem(index).setDeliveryStatus(2);
                adapter.notifyItemChanged(index);
                getDialogLauncher().openCallCustomerDialog(adapter.getItem(index), this);
                break;
            case 2:
                adapter.removeAt(index);
                // The pre-decrement means the title shows the new count, so a total of 5 is shown
                // as 4.
                tvInProgressOrderTitle.setText(getString(R.string.in_progress_order_number, --inProgressTotal));
                break;
            default:
                adapter.notifyItemChanged(index);
        }
    }

    /**
     * 刷新单个订单
     */
    public final void refreshItemByOrderId(long orderId) {
        // Redraws the matching row, if any, after an arrival or verification check fails, and
        // leaves the data unchanged.
        adapter.getData().stream().filter(orderBean -> orderBean.getOrderId() == orderId).findFirst().ifPresent(orderBean -> adapter.notifyItemChanged(adapter.getItemPosition(orderBean)));
    }

    /**
     * 检测配送点坐标
     */
    public final void handleArrivalPopup(CheckArrivedModel model) {
        // The id is read before the dialog opens, so the callback reports or refreshes that same
        // order.
        long orderId = model.getOrderBean().getOrderId();
        // Accepting the distance prompt carries isOverDistance 1 into either the verification or
        // the arrival report; declining only redraws the row.
        getDialogLauncher().openDistancePromptDialog(model, this, getParentFragmentManager(), arrival -> {
            if (arrival) {
                if (model.getOrderBean().getIsTobaccoAlcohol() == 1) {//检测烟酒
                    showTobaccoCheck(model, 1);
                } else {
                    getViewModel().reportArrived(orderId, model.getOrderBean().getOrderPlatform(), 1);
                }
            } else {
                //到达配送点检测未通过 刷新界面
                refreshItemByOrderId(orderId);
            }
        });
    }

    /**
     * 烟酒检测
     */
    public final void showTobaccoCheck(CheckArrivedModel model, int isOverDistance) {
        // isOverDistance is passed through unchanged to reportArrived, and only when verification
        // passes. A failure only redraws the row.
        long orderId = model.getOrderBean().getOrderId();
        // Both values are captured before the dialog, so the callback uses the order as it was
        // when the check began.
        int orderPlatform = model.getOrderBean().getOrderPlatform();
        getDialogLauncher().openLegalVerifyDialog(model, this, getParentFragmentManager(), result -> {
            if (result) {
                getViewModel().reportArrived(orderId, orderPlatform, isOverDistance);
            } else {
                refreshItemByOrderId(orderId);
            }
        });
    }

    public final DeliveryDialogLauncher getDialogLauncher() {
        // One launcher is reused for every dialog this fragment opens.
        if (dialogLauncher == null) {
            dialogLauncher = new DeliveryDialogLauncher();
        }
        return dialogLauncher;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the location finder when the view is torn down, including a single update still
        // pending from submitWithLocation.
        LocationRegistry.getFinder(getContextCompat()).stop();
    }

    public final void startDelivering() {
        getMessageView().showLoading();
        // Latitude is passed before longitude here, the reverse of the argument order used for
        // checkArrived.
        getViewModel().startDelivering(UserConfig.getInstance().getLatitude(), UserConfig.getInstance().getLongitude());
    }

    public class OrderLocationCallback extends LocationCallback {
        /**
         * The order whose arrival is checked once the location result arrives.
         */
        public final InDeliveryOrderBean orderBean;

        public OrderLocationCallback(InDeliveryOrderBean orderBean) {
            this.orderBean = orderBean;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                // Coordinates are sent as strings, longitude first. A null fix falls back to the
                // same stored location as the no-client path.
                getViewModel().checkArrived(orderBean, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            } else {
                getViewModel().checkArrived(orderBean, UserConfig.getInstance().getLongitude(), UserConfig.getInstance().getLatitude());
            }
        }
    }
}
