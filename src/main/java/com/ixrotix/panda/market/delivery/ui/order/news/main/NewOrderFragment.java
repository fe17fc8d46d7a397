/*
 * Shows the paged list of orders waiting to be taken, with pull-to-refresh, load-more, copy,
 * reject and slide-to-accept. The presenter sends list pages and accept or reject results through
 * two LiveData streams. onNewOrderListLoaded passes each page to updateOrderList, and
 * onOrderProcessed finds the matching row and hands it to handleProcessResult. The title count
 * orderCount is reset from each page's total and lowered locally when a row is removed. Both
 * handlers and the row listeners use the adapter created in onPostInit.
 */
package com.ixrotix.panda.market.delivery.ui.order.news.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.FragmentResultModel;
import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.delivery.ui.order.news.main.entity.NewOrderBean;
import com.ixrotix.panda.market.delivery.ui.order.news.main.entity.NewOrderListBean;
import com.ixrotix.panda.market.delivery.ui.order.news.main.entity.OrderProcessModel;
import com.ixrotix.panda.market.delivery.ui.other.prompt.entity.NormalPromptViewParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Optional;

import app.page.fragment.VisiblePageFragment;
import core.platform.mobile.app.base.ui.view.support.message.MessageView;
import app.util3.DeliveryUtils;
import app.order.news.CompleteOrderResultCallback;
import app.order.news.NewOrderAdapter;
import app.order.news.NewOrderPresenter;
import app.order.news.NewOrderRefreshCallback;
import app.platform.mobile.courier.client.widget.DefaultMessageView;
import app.util.ListUtils;

/**
 * 待接单列表
 */
@Route(path = "/app/ui/order/news/main/NewOrderFragment")
public class NewOrderFragment extends VisiblePageFragment<BaseViewParams, NewOrderPresenter> {

    /**
     * 待接单标题
     */
    @BindView(R.id.tv_new_order_title)
    protected TextView tvNewOrderTitle;

    /**
     * 去扫单
     */
    @BindView(R.id.tv_scan_to_pick)
    protected TextView tvScanToPick;

    /**
     * 待接单列表
     */
    @BindView(R.id.rv_new_order)
    protected RecyclerView rvNewOrder;

    /**
     * 待接单刷新布局
     */
    @BindView(R.id.srl_new_order)
    protected SmartRefreshLayout srlNewOrder;

    /**
     * 待接单列表适配器
     */
    private NewOrderAdapter adapter;

    /**
     * 待接单数量
     */
    private int orderCount;

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_new_order;
    }

    @Override
    public int getPageId() {
        return 20009;
    }

    @Override
    public MessageView getMessageView() {
        // Creates the message view on the first call, anchored on the refresh layout, and returns
        // that same instance afterwards. loadingDelegate is not declared in this class, so it
        // comes from the base fragment.
        return loadingDelegate == null ? loadingDelegate = new DefaultMessageView(getActivity(), srlNewOrder) : loadingDelegate;
    }

    @Override
    public Class<NewOrderPresenter> getViewModelClass() {
        return NewOrderPresenter.class;
    }

    /**
     * Observers are registered before the first load so the page-1 result reaches the handlers.
     * onNetworkUnavailable, which runs in place of this when the network is down, calls it too.
     */
    @Override
    public void onNetworkAvailable(Bundle savedInstanceState) {
        getViewModel().getOrderListLiveData().observe(this, this::onNewOrderListLoaded);
        getViewModel().getProcessLiveData().observe(this, this::onOrderProcessed);
        getMessageView().showLoading();
        getViewModel().loadPage(1);
    }

    @Override
    public void onPostInit(Bundle savedInstanceState) {
        adapter = new NewOrderAdapter();
        rvNewOrder.setLayoutManager(new LinearLayoutManager(getContextCompat()));
        rvNewOrder.setAdapter(adapter);
        initAdapterListener();
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setClickListeners(tvScanToPick);
        // Pull-to-refresh always restarts from page 1. Load-more asks for the presenter's current
        // page plus one, so the page counter lives in the presenter, not here.
        srlNewOrder.setOnRefreshListener(refreshLayout -> getViewModel().loadPage(1));
        srlNewOrder.setOnLoadMoreListener(refreshLayout -> getViewModel().loadPage(getViewModel().getPage() + 1));
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_to_pick:
                // Opens the scan page by its route path through the analytics delegate.
                getAnalyticsDelegate().startView("/app/ui/order/news/scan/ScanNewOrderActivity");
                break;
        }
    }

    @Override
    public void onViewResult(ActivityResultModel result) {
        // Only result code 20008 triggers a full reload from page 1 with the loading indicator;
        // other codes are ignored.
        if (result.getResultCode() == 20008) {
            getMessageView().showLoading();
            getViewModel().loadPage(1);
        }
    }

    @Override
    public void onFragmentResult(FragmentResultModel result) {
        // A fragment result reloads page 1 only when the presenter reports that its last load
        // failed; otherwise the list stays as it is.
        if (getViewModel().isFailed()) {
            getMessageView().showLoading();
            getViewModel().loadPage(1);
        }
    }

    @Override
    public void onNetworkUnavailable(Bundle savedInstanceState) {
        onNetworkAvailable(savedInstanceState);
    }

    /**
     * 待接单列表加载完成
     *
     * @param data 待接单列表
     */
    private void onNewOrderListLoaded(NewOrderListBean data) {
        getMessageView().dismissLoading();
        // A null page still rewrites the title from the last known orderCount, so the header keeps
        // the previous total.
        if (data == null) {
            tvNewOrderTitle.setText(getString(R.string.new_order_number, orderCount));
        } else {
            updateOrderList(data);
        }
    }

    /**
     * 接单/拒单结果
     *
     * @param model 接单/拒单model
     */
    private void onOrderProcessed(OrderProcessModel model) {
        // Matches the result to a row by order id. If no row has that id, for example after a
        // page-1 reload replaced the list, the result is dropped.
        Optional<NewOrderBean> optional = adapter.getData().stream().filter(data -> data.getOrderId() == model.getOrderId()).findFirst();
        if (optional.isPresent()) {
            NewOrderBean data = optional.get();
            handleProcessResult(model, data);
        }
    }

    /**
     * 刷新待接单列表
     *
     * @param data 待接单列表
     */
    private void updateOrderList(NewOrderListBean data) {
        // A page number of 0 is ignored completely: the title, the count, the list and the
        // load-more state all stay unchanged.
        if (data.getCurrent() == 0) {
            return;
        }
        orderCount = data.getTotal();
        tvNewOrderTitle.setText(getString(R.string.new_order_number, data.getTotal()));
        // Page 1 replaces the whole list and sets the empty-state layout. Later pages append, and
        // only when their records list is not empty.
        if (data.getCurrent() == 1) {
            adapter.setList(data.getRecords());
            adapter.setEmptyView(R.layout.layout_data_empty);
        } else {
            if (ListUtils.isNotEmpty(data.getRecords())) {
                adapter.addData(data.getRecords());
            }
        }
        // Empty records end load-more on any page. For example, page 3 with no records stops
        // further load-more requests, and page 1 with no records shows the empty view and also
        // stops load-more.
        if (ListUtils.isEmpty(data.getRecords())) {
            srlNewOrder.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 处理接单/拒单结果
     *
     * @param model 接单/拒单模型
     * @param data  待接单数据
     */
    private void handleProcessResult(OrderProcessModel model, NewOrderBean data) {
        // Without a data bean the row is only redrawn and the count is left alone.
        int position = adapter.getItemPosition(data);
        BaseDataBean dataBean = model.getDefaultDataBean();
        if (dataBean == null) {
            adapter.notifyItemChanged(position);

            return;
        }
        // The row is removed when the super code is 6015, whatever the logic status. It is also
        // removed when the model asks for removal and the result is logically OK. The title is
        // lowered in step, for example from 12 to 11.
        if (dataBean.getSuperCode() == 6015 || (model.isRemoveOrderItem() && dataBean.isLogicOk())) {
            // 移除订单
            adapter.removeAt(position);
            // 更新标题数目
            tvNewOrderTitle.setText(getString(R.string.new_order_number, --orderCount));
        } else if (dataBean.getSuperCode() == 6044) {
            // Code 6044 opens a dialog with only a confirm button, and its result goes to
            // CompleteOrderResultCallback. Every other outcome shows the server message as a
            // toast. Both paths redraw the row.
            showPromptDialog(dataBean.getSuperMessage());
            adapter.notifyItemChanged(position);
        } else {
            getMessageView().showToast(dataBean.getSuperMessage());
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 初始化列表监听
     */
    private void initAdapterListener() {
        // Only these two child ids get click callbacks. Other taps inside a row do not reach the
        // listener below.
        adapter.addChildClickViewIds(R.id.tv_copy, R.id.tv_reject);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_copy:
                    // The serial string is copied, not the numeric order id.
                    DeliveryUtils.copyToClipboard(adapter.getItem(position).getOrderSn(), this);
                    break;
                case R.id.tv_reject:
                    // Reject first asks for confirmation. The order id and platform are handed to
                    // NewOrderRefreshCallback, which receives the dialog result.
                    showRejectDialog(adapter.getItem(position).getOrderId(), adapter.getItem(position).getOrderPlatform());
                    break;
            }
        });
        // Sliding a row accepts that order straight away, with no dialog.
        adapter.setOnSlideListener(this::grabOrder);
    }

    /**
     * 显示拒单弹窗
     */
    private void showRejectDialog(Long id, Integer platform) {
        NormalPromptViewParams viewParams = new NormalPromptViewParams()
                .setPromptTitle(getString(R.string.order_reject_dialog_content))
                .setNegativeBtnText(getString(R.string.cancel))
                .setPositiveBtnText(getString(R.string.confirm));
        getAnalyticsDelegate()
                .startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams, dialog ->
                        dialog.showForResult(getParentFragmentManager(), new NewOrderRefreshCallback(this, id, platform), (short) 1));
    }

    /**
     * 接单
     *
     * @param position 条目位置
     */
    public void grabOrder(int position) {
        // Only sends the accept request. The outcome comes back through the process LiveData to
        // onOrderProcessed.
        getViewModel().acceptOrder(adapter.getItem(position).getOrderId(), adapter.getItem(position).getOrderPlatform());
    }

    /**
     * 显示接单提示弹窗
     */
    private void showPromptDialog(String message) {
        NormalPromptViewParams viewParams = new NormalPromptViewParams()
                .setPromptContent(message)
                .setPositiveBtnText(getString(R.string.confirm));
        // Uses the same prompt dialog route and request code 1 as the reject dialog, but with a
        // different result callback.
        getAnalyticsDelegate()
                .startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams, dialog ->
                        dialog.showForResult(getParentFragmentManager(), new CompleteOrderResultCallback(this), (short) 1));
    }

}
