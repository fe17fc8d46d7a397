/*
 * Shows a centered dialog with two ways to get help with an order: dial a backup number directly,
 * or open a list of service phones. initData observes the view model's phone-list LiveData and
 * asks it to load using the order id and platform from the view params. onServicePhoneLoaded
 * stores the result and writes the backup number into the notice text. Both buttons dismiss the
 * dialog and then act on that stored result, so if none has arrived or it was null, the tap only
 * closes the dialog.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.team;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.account.contact.entity.ContactNumberViewParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.ServicePhoneListBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.team.entity.CallDriverTeamViewParams;

import app.util.DimenUtils;
import app.util.IntentUtils;
import app.util.ListUtils;
import app.util.ScreenUtils;
import core.platform.mobile.app.base.ui.view.fragment.BaseViewModelFragment;
import h.f.a.b.a.f.navigation.WindowConfig;
import app.util3.DeliveryUtils;
import app.order.delivery.team.CallDriverTeamPresenter;

/**
 * ARouter registers this fragment under the path, so other screens open it by this string rather
 * than by class.
 */
@Route(path = "/app/ui/order/delivery/team/CallDriverTeamDialogFragment")
public class CallDriverTeamDialogFragment extends BaseViewModelFragment<CallDriverTeamViewParams, CallDriverTeamPresenter> {
    @BindView(R.id.tv_notice_content)
    public TextView tvNoticeContent;
    @BindView(R.id.tv_call_driver_team)
    public TextView tvCallDriverTeam;
    @BindView(R.id.tv_call_backup_number)
    public TextView tvCallBackupNumber;
    //后备号码
    public ServicePhoneListBean servicePhoneList;

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        // Either the dialog or its window can be null, for example when the fragment is not shown
        // as a dialog; the window styling is then skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowConfig windowConfig = new WindowConfig(getDialog().getWindow());
            windowConfig.setBackgroundResId(R.drawable.bg_rect_white_radius_12);
            windowConfig.setGravity(Gravity.CENTER);
            // Width is the screen width minus 100dp; on a 1080px screen at density 3 that is 1080
            // - 300 = 780px, which with center gravity leaves about 50dp on each side.
            windowConfig.setWidth(ScreenUtils.getScreenWidth(getContextCompat()) - DimenUtils.dp2px(getContextCompat(), 100.0F));
            windowConfig.apply();
        }
    }

    @Override
    public Class<CallDriverTeamPresenter> getViewModelClass() {
        return CallDriverTeamPresenter.class;
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // Dismissing first means the dialog closes even when the following action finds no data
        // and does nothing.
        if (id == R.id.tv_call_backup_number) {
            dismiss();
            callBackupNumber();
        } else if (id == R.id.tv_call_driver_team) {
            dismiss();
            showContactDialog();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only these two views get the shared click listener, so onViewClick needs to handle just
        // their ids.
        setClickListeners(tvCallDriverTeam, tvCallBackupNumber);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_call_driver_team;
    }

    public final void callBackupNumber() {
        if (servicePhoneList != null) {
            // Joins the country code and phone into one number and hands it to the dialer; with no
            // loaded result nothing happens.
            IntentUtils.dial(getContextCompat(), DeliveryUtils.joinText(servicePhoneList.getCountryCode(), servicePhoneList.getUserPhone()));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The observer is tied to this fragment's lifecycle, so results arrive only while it is
        // active and stop when it is destroyed.
        getViewModel().getPhoneListLiveData().observe(this, this::onServicePhoneLoaded);
        getViewModel().callDriverTeam(getViewParams().getOrderId(), getViewParams().getOrderPlatform());
    }

    public final void showContactDialog() {
        // Needs both a loaded result and a non-empty service phone list; otherwise nothing opens.
        if (servicePhoneList != null && ListUtils.isNotEmpty(servicePhoneList.getServicePhones())) {
            // Opens the contact-number dialog by its route path, passing the service phones in its
            // view params.
            getAnalyticsDelegate().startViewWithCallback("/app/ui/account/contact/ContactNumberDialogFragment", new ContactNumberViewParams(servicePhoneList.getServicePhones()), null);
        }
    }

    public final void onServicePhoneLoaded(ServicePhoneListBean servicePhoneListBean) {
        // A null result is stored too, which clears any earlier one and disables both actions; the
        // notice text is then left as it was.
        this.servicePhoneList = servicePhoneListBean;
        if (servicePhoneListBean != null) {
            tvNoticeContent.setText(getString(R.string.order_dialog_customer_backup_number, DeliveryUtils.joinText(servicePhoneListBean.getCountryCode(), servicePhoneListBean.getUserPhone())));
        }
    }
}
