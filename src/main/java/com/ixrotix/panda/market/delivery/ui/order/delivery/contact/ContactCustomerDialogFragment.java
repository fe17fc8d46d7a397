/*
 * Shows a bottom dialog with three actions for a delivery customer: call, send an SMS, or cancel.
 * The order serial, customer name, platform and phone come from CallCustomerViewParams, and
 * CallCustomerPresenter acts as the view model. Calling dismisses the dialog and opens the dialer
 * at once. Sending an SMS first asks the view model for the message text; when that text is
 * published, the observer registered in initObservers runs sendSmsMessage. This means the observer
 * must be in place before the SMS button can have any effect.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.contact;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity.CallCustomerViewParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity.SmsMessageBean;

import app.util.IntentUtils;
import core.platform.mobile.app.base.ui.view.fragment.BaseViewModelFragment;
import delivery.sms.CallCustomerPresenter;
import delivery.sms.SmsIntentUtils;
import h.f.a.b.a.f.navigation.WindowConfig;

/**
 * @describe 联系客户弹窗
 *
 */
@Route(path = "/app/ui/order/delivery/contact/ContactCustomerDialogFragment")
public class ContactCustomerDialogFragment extends BaseViewModelFragment<CallCustomerViewParams, CallCustomerPresenter> {

    @BindView(R.id.tv_call_customer)
    public TextView tvCallCustomer;
    @BindView(R.id.tv_send_message)
    public TextView tvSendMessage;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;


    public ContactCustomerDialogFragment() {
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_call_customer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Routes taps on all three views to onViewClick, which tells them apart by view id.
        setClickListeners(tvCallCustomer, tvSendMessage, tvCancel);
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {

        // Window styling is skipped when there is no dialog or no window to style.
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        WindowConfig windowConfig = new WindowConfig(getDialog().getWindow());
        windowConfig.setBackgroundResId(R.drawable.bg_bottom_dialog);
        windowConfig.apply();
    }

    @Override
    public Class<CallCustomerPresenter> getViewModelClass() {
        return CallCustomerPresenter.class;
    }

    @Override
    public void initObservers(Bundle savedInstanceState) {
        // The observer is bound to this fragment as owner, and each value the view model publishes
        // goes to sendSmsMessage.
        getViewModel().getSmsMessageData().observe(this, this::sendSmsMessage);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_message:
                 // Only requests the message text; the dialog stays open until the result reaches
                 // sendSmsMessage.
                 getViewModel().requestSmsMessage(getViewParams().getOrderSn(), getViewParams().getCustomerName(), getViewParams().getOrderPlatform());
                break;
            case R.id.tv_call_customer:
                // The dialog is closed before the dialer opens with the customer's phone from the
                // view params.
                dismiss();
                IntentUtils.dial(getContextCompat(), getViewParams().getCustomerPhone());
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on each published message: it closes the dialog, then opens an SMS to the customer's
     * phone with the supplied text.
     */
    public final void sendSmsMessage(SmsMessageBean smsMessageBean) {
        dismiss();
        SmsIntentUtils.sendSms(getActivity(), getViewParams().getCustomerPhone(), smsMessageBean.getSmsMessage());
    }
}
