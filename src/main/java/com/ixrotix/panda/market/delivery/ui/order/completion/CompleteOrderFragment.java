/*
 * Shows a paged list of completed orders for a date range picked in a pop-up calendar, and lets
 * the user request a return along with their location. loadPage sends the committed startDate and
 * endDate with a page number to CompleteOrderViewModel. Page metadata comes back through
 * handleCompleteOrderPage, which sets pageNumber and the refresh layout state, while list data
 * either replaces the adapter contents or is appended to them. Calendar taps only fill
 * selectedStartDate and selectedEndDate, and confirmDateRange copies them into the committed range
 * and reloads from page 1.
 */
package com.ixrotix.panda.market.delivery.ui.order.completion;

import android.annotation.SuppressLint;
import android.location.Criteria;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.FragmentResultModel;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderContainerBean;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderPageDataBean;
import com.ixrotix.panda.market.delivery.ui.other.common.entity.PageRequestParams;
import com.ixrotix.panda.market.delivery.ui.other.prompt.entity.NormalPromptViewParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ListUtils;
import app.util.StringsKt;
import app.util.ViewUtils;
import app.page.fragment.VisiblePageFragment;
import app.user.config.UserConfig;
import app.location.finder.LocationFinder;
import app.tracker.location.LocationRegistry;
import core.platform.mobile.app.base.ui.view.support.message.MessageDelegate;
import core.platform.mobile.app.base.ui.view.support.message.MessageView;
import completeorder.CompleteOrderActivityResultListener;
import completeorder.CompleteOrderViewModel;
import completeorder.adapter.CompleteOrderMultiAdapter;
import completeorder.date.DateRangeValidator;

import java.util.Collections;

/**
 * 已完成订单
 */
@Route(path = "/app/ui/order/completion/CompleteOrderFragment")
public class CompleteOrderFragment extends
        VisiblePageFragment<BaseViewParams, CompleteOrderViewModel>
        implements CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * Index 0 is January, so the 1-based month that onMonthChange receives is shifted down by one;
     * for example, month 3 reads "March".
     */
    public static final String[] MONTH_NAMES = {
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"
    };

    @BindView(R.id.tv_complete_order_title)
    public TextView tvTitleTime;

    @BindView(R.id.tv_complete_order_calendar_date_tip)
    public TextView tvDateTip;

    @BindView(R.id.iv_complete_order_title_data_select)
    public ImageView ivDataSelect;

    @BindView(R.id.iv_complete_order_date_left)
    public ImageView ivDateLeft;

    @BindView(R.id.iv_complete_order_date_right)
    public ImageView ivDateRight;

    @BindView(R.id.rv_complete_order_content)
    public RecyclerView rvContent;

    @BindView(R.id.srl_complete_order_content)
    public SmartRefreshLayout srlContent;

    @BindView(R.id.pb_complete_order_progress)
    public ProgressBar pbLoading;

    @BindView(R.id.cv_complete_order_date)
    public CalendarView cvDate;

    @BindView(R.id.btn_complete_order_date_confirm)
    public Button btnDateConfirm;

    @BindView(R.id.btn_complete_order_date_reset)
    public Button btnDateReset;

    @BindView(R.id.v_complete_order_mask)
    public View vMask;

    @BindView(R.id.tv_confirm_return)
    public TextView tvConfirmReturn;

    @BindView(R.id.cl_complete_order_calendar_container)
    public ConstraintLayout clCalendarContainer;

    public DateRangeValidator dateHelper;

    public CompleteOrderMultiAdapter adapter;

    /**
     * Holds the page last reported by the server, set in handleCompleteOrderPage. When it is 1,
     * the list observer replaces the list instead of appending to it.
     */
    public int pageNumber = 1;

    /**
     * startDate and endDate are the committed range that loadPage sends. Both start as today's
     * date.
     */
    public String startDate;

    public String endDate;

    /**
     * These are the pending picks inside the open calendar. hideCalendar empties both, and they
     * only take effect through confirmDateRange.
     */
    public String selectedStartDate;

    public String selectedEndDate;

    /**
     * Lets a second tap on the title or its icon close the calendar instead of opening it again.
     */
    public boolean calendarShowing;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // 初始化起始时间
        startDate = getDateHelper().getCurrentDate();
        endDate = getDateHelper().getCurrentDate();
    }

    @Override
    public void onNetworkAvailable(Bundle savedInstanceState) {
        getViewModel().getPageData().observe(this, completeOrderPageDataBean -> {
            handleCompleteOrderPage(completeOrderPageDataBean);
        });

        // Page 1 replaces the adapter contents and scrolls back to the top. Any later page is
        // added after the rows already shown. The list observer dereferences adapter, which is
        // created in onSaveState.
        getViewModel().getListData().observe(this, completeOrderDataBeans -> {
            if (pageNumber == 1) {
                adapter.setList(completeOrderDataBeans);
                rvContent.smoothScrollToPosition(0);
            } else {
                adapter.addData(completeOrderDataBeans);
            }
        });

        // Starts with the current pageNumber, which is 1 on a fresh fragment, and uses the dates
        // set in onInitData.
        loadPage(pageNumber);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_complete_order;
    }

    @Override
    public void onLoadState(Bundle savedInstanceState) {
        tvTitleTime.setText(getTodayTitle());
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Limits selection to dates from 1 January 2020 through today. The scroll to today is
        // queued with post so that it runs after the calendar has been laid out.
        cvDate.setRange(2020, 1, 1, cvDate.getCurYear(), cvDate.getCurMonth(),
                cvDate.getCurDay());
        cvDate.post(() -> cvDate.scrollToCurrent());

        // Both gestures stay off until the first page arrives. At that point
        // handleCompleteOrderPage turns refresh on, and turns load-more on when the page is not
        // empty.
        srlContent.setEnableLoadMore(false);
        srlContent.setEnableRefresh(false);
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        adapter = new CompleteOrderMultiAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(getContextCompat()));
        rvContent.setAdapter(adapter);
    }

    @Override
    public void onPostInit(Bundle savedInstanceState) {
        setClickListeners(ivDataSelect, ivDateLeft, ivDateRight, btnDateConfirm, btnDateReset,
                tvTitleTime, ivDataSelect, vMask, clCalendarContainer, tvConfirmReturn);

        // Pull-to-refresh resets to page 1, so the list observer replaces the list. Load-more asks
        // for the next page without changing pageNumber, which only moves when the response
        // arrives.
        srlContent.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            loadPage(pageNumber);
        });

        srlContent.setOnLoadMoreListener(refreshLayout -> loadPage(pageNumber + 1));

        cvDate.setOnCalendarRangeSelectListener(this);
        cvDate.setOnMonthChangeListener(this);
    }

    @Override
    public void onFragmentResult(FragmentResultModel result) {
        // Reloads page 1 only when the view model is in an error state. Any other result leaves
        // the list as it is.
        if (getViewModel().isError()) {
            getMessageView().showLoading();
            loadPage(1);
        }
    }

    @Override
    public int getPageId() {
        return 20005;
    }

    @Override
    public void onViewClick(View v) {
        int viewId = v.getId();
        // The title text and its icon both toggle the calendar. Clicks on clCalendarContainer
        // match no branch and are ignored.
        if (viewId == R.id.iv_complete_order_title_data_select
                || viewId == R.id.tv_complete_order_title) {
            // 日历已显示时，再次点击则隐藏日历
            if (calendarShowing) {
                hideCalendar();
                return;
            }

            showCalendar();
        } else if (viewId == R.id.iv_complete_order_date_left) {
            cvDate.scrollToPre(true);
        } else if (viewId == R.id.iv_complete_order_date_right) {
            cvDate.scrollToNext(true);
        } else if (viewId == R.id.btn_complete_order_date_confirm) {
            confirmDateRange();
        } else if (viewId == R.id.btn_complete_order_date_reset) {
            // Clears the highlighted range and sets the committed range back to today. No new load
            // starts until the next confirm.
            cvDate.clearSelectRange();
            resetDateRange();
        } else if (viewId == R.id.tv_confirm_return) {
            submitReturnWithLocation();
        } else if (viewId == R.id.v_complete_order_mask) {
            hideCalendar();
        }
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        if (isEnd) {
            selectedEndDate = getDateHelper().formatDate(calendar.getYear(), calendar.getMonth(),
                    calendar.getDay());
        } else {
            selectedStartDate = getDateHelper().formatDate(calendar.getYear(), calendar.getMonth(),
                    calendar.getDay());
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The month > 0 check keeps MONTH_NAMES from being read at index -1.
        if (month > 0) {
            tvDateTip.setText(getString(R.string.complete_calendar_time_show, MONTH_NAMES[month - 1],
                    String.valueOf(year)));
        }
    }

    @Override
    public MessageView getMessageView() {
        // The delegate is built once and reused. Its loading calls only show or hide pbLoading
        // inside this layout.
        if (loadingDelegate == null) {
            loadingDelegate = new MessageDelegate(getActivity()) {
                @Override
                public void showLoading() {
                    ViewUtils.show(pbLoading);
                }

                @Override
                public void dismissLoading() {
                    ViewUtils.hide(pbLoading);
                }
            };
        }

        return loadingDelegate;
    }

    @Override
    public Class<CompleteOrderViewModel> getViewModelClass() {
        return CompleteOrderViewModel.class;
    }

    /**
     * 处理完成订单分页的处理结果
     */
    public final void handleCompleteOrderPage(CompleteOrderPageDataBean pageDataBean) {
        // These run for every response, including ones that end the method early, so a
        // pull-to-refresh spinner always stops.
        srlContent.setEnableRefresh(true);
        srlContent.finishRefresh();

        if (isFirstPageEmpty(pageDataBean)) {
            adapter.setList(Collections.emptyList());
            adapter.setEmptyView(R.layout.layout_data_empty);
            srlContent.setEnableLoadMore(false);
            return;
        }

        // A null container ends both refresh and load-more without touching the list.
        CompleteOrderContainerBean container = pageDataBean.getCompleteOrders();
        if (container == null) {
            stopRefreshing();
            return;
        }

        pageNumber = container.getCurrent();
        srlContent.setEnableLoadMore(true);
        // The load-more finishes with no delay and success, and it is marked as having no more
        // data when the page holds fewer records than the page size. For example, size 20 with 7
        // records ends paging, while 20 records leaves load-more open.
        srlContent.finishLoadMore(0, true,
                ListUtils.size(container.getRecords()) < container.getSize());
    }

    public final boolean isFirstPageEmpty(CompleteOrderPageDataBean pageDataBean) {
        // Only page 1 of the response counts, so an empty later page does not clear the list. A
        // null container returns false.
        return pageDataBean.getCompleteOrders() != null
                && pageDataBean.getCompleteOrders().getCurrent() == 1
                && ListUtils.isEmpty(pageDataBean.getCompleteOrders().getRecords());

    }

    /**
     * 加载分页对应时间的数据
     */
    public final void loadPage(int pageNumber) {
        // Always uses the committed startDate and endDate, never the pending selection.
        getViewModel().loadCompleteOrders(startDate, endDate, new PageRequestParams(pageNumber));
    }

    /**
     * 停止刷新的工作
     */
    public final void stopRefreshing() {
        // finishLoadMore(false) runs only while a load-more is in progress, so an idle footer is
        // not marked as failed.
        srlContent.finishRefresh();

        if (srlContent.isLoading()) {
            srlContent.finishLoadMore(false);
        }
    }

    /**
     * 获取获取今天的标题
     * 当标题为今天的时候，需要调用
     */
    public final String getTodayTitle() {
        // Fills the today string resource with the current day and month from DateRangeValidator.
        return getString(R.string.complete_date_today, getDateHelper().getCurrentDayMonth());
    }

    public final void showCalendar() {
        // The flag is set before the views are shown, so a title tap during the animation already
        // counts as closing.
        calendarShowing = true;
        ViewUtils.show(clCalendarContainer, vMask);
        clCalendarContainer
                .setAnimation(AnimationUtils.loadAnimation(getContextCompat(), R.anim.anim_view_in));
        vMask.setAnimation(AnimationUtils.loadAnimation(getContextCompat(), R.anim.anim_mask_in));
    }

    /**
     * 隐藏日历
     */
    public final void hideCalendar() {
        calendarShowing = false;
        ViewUtils.hide(clCalendarContainer, vMask);
        clCalendarContainer
                .setAnimation(
                        AnimationUtils.loadAnimation(getContextCompat(), R.anim.anim_view_out));
        vMask.setAnimation(AnimationUtils.loadAnimation(getContextCompat(), R.anim.anim_mask_out));
        // Clearing the pending picks means every opening of the calendar starts empty. The
        // committed startDate and endDate are left as they were.
        cvDate.clearSelectRange();
        selectedStartDate = "";
        selectedEndDate = "";
    }

    public final void resetDateRange() {
        startDate = getDateHelper().getCurrentDate();
        endDate = getDateHelper().getCurrentDate();
        tvTitleTime.setText(getTodayTitle());
        // Sets the pending start to today with no end date, so confirming right after a reset
        // selects today only.
        selectedStartDate = getDateHelper().getCurrentDate();
        selectedEndDate = "";
    }

    public final void confirmDateRange() {
        String title;

        // Closes the calendar without reloading when nothing was picked.
        if (StringsKt.isEmpty(selectedStartDate)) {
            hideCalendar();
            return;
        }

        // When the range fails the validator, a toast is shown and the calendar stays open with
        // its selection kept.
        if (!getDateHelper().isWithinRange(selectedStartDate, selectedEndDate)) {
            getMessageView().showResourceToast(R.string.complete_date_sel_long_error_tip);
            return;
        }

        // The title reads as today, or as the raw start date. It is replaced by the start-end
        // string whenever an end date was picked.
        if (selectedStartDate.equals(getDateHelper().getCurrentDate())) {
            title = getTodayTitle();
        } else {
            title = selectedStartDate;
        }

        startDate = selectedStartDate;

        if (StringsKt.isNotEmpty(selectedEndDate)) {
            endDate = selectedEndDate;
            title = getString(R.string.complete_date_sel_time, selectedStartDate, selectedEndDate);
        } else {
            // A single picked day becomes a one-day range, with startDate and endDate set to the
            // same value.
            endDate = startDate;
        }

        tvTitleTime.setText(title);
        getMessageView().showLoading();
        // Resets paging and the no-more-data footer so the new range loads from its first page.
        pageNumber = 1;
        srlContent.setNoMoreData(false);
        loadPage(pageNumber);
        // This must come last because hideCalendar empties the pending picks that were copied
        // above.
        hideCalendar();
    }

    public final DateRangeValidator getDateHelper() {
        // Created on first use, so any method can call this before or after onInitData.
        if (dateHelper == null) {
            dateHelper = new DateRangeValidator();
        }

        return dateHelper;
    }

    @SuppressLint("MissingPermission")
    public final void submitReturnWithLocation() {
        getMessageView().showLoading();

        // Asks for one fine-accuracy location update. Each call adds a new observer tied to this
        // fragment.
        LocationFinder finder = LocationRegistry.getFinder(getContextCompat());
        finder.setPriority(Criteria.ACCURACY_FINE);
        finder.setSingleUpdate();
        finder.observe().observe(this, location -> {
            String latitude;
            String longitude;

            // If no fix arrives, the coordinates stored in UserConfig are sent instead. Both paths
            // pass latitude and longitude as strings.
            if (location == null) {
                latitude = UserConfig.getInstance().getLatitude();
                longitude = UserConfig.getInstance().getLongitude();
            } else {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            }

            // The server's superMessage from the reply becomes the text of the prompt dialog.
            getViewModel().requestReturn(latitude, longitude)
                    .observe(this, promptBean -> showPrompt(promptBean.getSuperMessage()));
        });
    }

    public final void showPrompt(String content) {
        NormalPromptViewParams viewParams = new NormalPromptViewParams()
                .setPositiveBtnText(getString(R.string.confirm))
                .setPromptContent(content);

        // Opens the prompt dialog by its route path with a single confirm button. The dialog is
        // shown for a result that CompleteOrderActivityResultListener hands back to this fragment.
        getAnalyticsDelegate().startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams,
                dialogFragment -> dialogFragment.showForResult(getParentFragmentManager(),
                        new CompleteOrderActivityResultListener(this), (short) 1000));
    }
}
