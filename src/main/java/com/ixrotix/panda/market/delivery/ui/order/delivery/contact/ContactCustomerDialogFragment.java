package com.ixrotix.panda.market.delivery.ui.order.delivery.contact;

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
        addClickViews(tvCallCustomer, tvSendMessage, tvCancel);
    }

    @Override
    public void initDialogWindow(Bundle viewModelState) {

        // getDialog() or its window can be null. Returning early skips the background instead of
        // throwing.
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
    public void observeViewModel(Bundle viewModelState) {
        // The dialog closes and the SMS is sent only when the view model delivers the message
        // text, not on the click itself.
        getViewModel().getSmsMessageData().observe(this, this::sendSmsMessage);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_message:
                 // No dismiss here. Dismissal waits for sendSmsMessage, so the dialog stays open
                 // while the text is requested.
                 getViewModel().requestSmsMessage(getViewParams3().getOrderSn(), getViewParams3().getCustomerName(), getViewParams3().getOrderPlatform());
                break;
            case R.id.tv_call_customer:
                // Dismissed before the dial intent starts.
                dismissIfNeeded();
                IntentUtils.dial(getHostContext(), getViewParams3().getCustomerPhone());
                break;
            case R.id.tv_cancel:
                dismissIfNeeded();
                break;
            default:
                break;
        }
    }

    /**
     * Expects a non-null bean, because getSmsMessage is called on it directly.
     */
    public final void sendSmsMessage(SmsMessageBean smsMessageBean) {
        dismissIfNeeded();
        SmsIntentUtils.sendSms(getHostContext(), getViewParams3().getCustomerPhone(), smsMessageBean.getSmsMessage());
    }
}
