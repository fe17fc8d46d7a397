/*
 * Records the outcome of checking a customer's ID (legal age, underage, or ID unavailable) and,
 * for underage, how the order is handled. The two radio groups write into the request params held
 * by LegalCustomerVerifyViewModel as the user changes them. confirmVerify only adds the typed note
 * and starts verifyLegal. A verify result returns 1002; closing or cancelling returns 1001.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.legal;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.order.delivery.legal.entity.CheckCustomerLegalRequestParams.CheckResult;
import com.ixrotix.panda.market.delivery.ui.order.delivery.legal.entity.CheckCustomerLegalRequestParams.UnderageHandling;
import com.ixrotix.panda.market.delivery.ui.order.delivery.legal.entity.LegalCustomerVerifyViewParams;

import order.delivery.legal.LegalCustomerVerifyViewModel;
import core.platform.mobile.app.base.ui.view.fragment.BaseViewModelFragment;
import app.util.ScreenUtils;
import h.f.a.b.a.f.navigation.WindowConfig;
import app.util.KeyboardUtils;
import app.util.ViewUtils;
import app.mainthread.MainThread;

@Route(path = "/app/ui/order/delivery/legal/LegalCustomerVerifyDialogFragment")
public class LegalCustomerVerifyDialogFragment extends BaseViewModelFragment<LegalCustomerVerifyViewParams, LegalCustomerVerifyViewModel> {

    @BindView(R.id.rl_legal_customer_title)
    public RelativeLayout rlLegalCustomerTitle;

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.tv_legal_customer_verify)
    public TextView tvLegalCustomerVerify;

    @BindView(R.id.rg_customer_id_check)
    public RadioGroup rgCustomerIdCheck;

    @BindView(R.id.rb_customer_id_legal_age)
    public RadioButton rbCustomerIdLegalAge;

    @BindView(R.id.rb_customer_id_underage)
    public RadioButton rbCustomerIdUnderage;

    @BindView(R.id.rb_customer_id_unavailable)
    public RadioButton rbCustomerIdUnavailable;

    @BindView(R.id.ll_customer_underage)
    public LinearLayout llCustomerUnderage;

    @BindView(R.id.et_customer_underage)
    public EditText etCustomerUnderage;

    @BindView(R.id.rg_customer_underage_process)
    public RadioGroup rgCustomerUnderageProcess;

    @BindView(R.id.rb_customer_underage_return)
    public RadioButton rbCustomerUnderageReturn;
    @BindView(R.id.rb_customer_underage_other)
    public RadioButton rbCustomerUnderageOther;

    /**
     * Handles the ID group. Underage reveals the handling panel with Return preselected and the
     * note field cleared and locked. The other two choices hide the panel and clear handling and
     * note in the params.
     */
    public RadioGroup.OnCheckedChangeListener idCheckListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.rb_customer_id_underage:
                ViewUtils.show(llCustomerUnderage);
                // If Return was not already checked, this also fires the handling group's
                // listener, which likewise sets RETURN_WAREHOUSE and clears the text.
                rbCustomerUnderageReturn.setChecked(true);
                etCustomerUnderage.setText("");
                etCustomerUnderage.setEnabled(false);

                getViewModel().getCheckRequestParams()
                        .setIsCheckTobaccoAlcohol(CheckResult.UNDERAGE)
                        .setIsAgreed(UnderageHandling.RETURN_WAREHOUSE);
                break;

            case R.id.rb_customer_id_unavailable:
                // The panel is hidden 300 ms later on the main thread rather than at once.
                MainThread.Companion.getInstance().postDelayed(() -> ViewUtils.hide(llCustomerUnderage), 300L);

                // Handling and note are reset to null so values left from an earlier Underage
                // choice are not sent.
                getViewModel().getCheckRequestParams()
                        .setIsCheckTobaccoAlcohol(CheckResult.ILLEGAL_ID)
                        .setIsAgreed(null)
                        .setCheckInfo(null);
                break;

            case R.id.rb_customer_id_legal_age:
                MainThread.Companion.getInstance().postDelayed(() -> ViewUtils.hide(llCustomerUnderage), 300L);

                getViewModel().getCheckRequestParams()
                        .setIsCheckTobaccoAlcohol(CheckResult.LEGAL)
                        .setIsAgreed(null)
                        .setCheckInfo(null);
                break;

        }

        // Any choice in this group enables the Verify button.
        tvLegalCustomerVerify.setEnabled(true);

        KeyboardUtils.hideSoftInputFromView(etCustomerUnderage);
    };

    @Override
    public Class<LegalCustomerVerifyViewModel> getViewModelClass() {
        return LegalCustomerVerifyViewModel.class;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_legal_customer_verify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_PAN is set before the view is created, so when the keyboard opens for the note
        // the window slides up instead of being resized.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        WindowConfig windowConfig = new WindowConfig(window);
        windowConfig.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        // The dialog fills the width and 80% of the screen height, so a 2400px-high screen gives a
        // 1920px dialog.
        int dialogHeight = (int) (ScreenUtils.getScreenHeight(getContextCompat()) * 0.8);
        windowConfig.setHeight(dialogHeight);
        windowConfig.setBackgroundResId(R.drawable.bg_bottom_dialog);
        windowConfig.apply();

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setClickListeners(ivClose, tvLegalCustomerVerify);

        rgCustomerIdCheck.setOnCheckedChangeListener(idCheckListener);

        // Handles the underage-handling group. Only Other enables the note field, opens the
        // keyboard and sets OTHER. Return closes the keyboard, empties the field and sets
        // RETURN_WAREHOUSE, so no typed note stays with a Return choice.
        rgCustomerUnderageProcess.setOnCheckedChangeListener((group, checkedId) -> {
            etCustomerUnderage.setEnabled(checkedId == R.id.rb_customer_underage_other);

            if (checkedId == R.id.rb_customer_underage_other) {
                KeyboardUtils.showSoftInput(getContextCompat(), etCustomerUnderage);

                getViewModel().getCheckRequestParams().setIsAgreed(UnderageHandling.OTHER);
            } else {
                KeyboardUtils.hideSoftInputFromView(etCustomerUnderage);

                etCustomerUnderage.setText("");

                getViewModel().getCheckRequestParams().setIsAgreed(UnderageHandling.RETURN_WAREHOUSE);
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or an outside touch reports 1001, as the close icon does.
        handleResultAndDismiss(1001, null);
    }

    @Override
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                handleResultAndDismiss(1001, null);
                break;

            case R.id.tv_legal_customer_verify:
                confirmVerify();
                break;

        }
    }

    public final void confirmVerify() {
        // A note is required only when both Underage and Other are checked; otherwise the request
        // goes out with the params as the listeners left them.
        if (rbCustomerIdUnderage.isChecked()) {
            if (rbCustomerUnderageOther.isChecked()) {
                if (etCustomerUnderage.length() == 0) {
                    // An empty note stops here with a toast, and no request is made.
                    getMessageView().showResourceToast(R.string.legal_customer_underage_hint);

                    return;
                }

                // The note is copied into the params only at confirm time, not while typing.
                getViewModel().getCheckRequestParams().setCheckInfo(etCustomerUnderage.getText().toString());
            }
        }

        // Each press starts a new verifyLegal call observed with this fragment as lifecycle owner;
        // the dialog reports 1002 and closes when a result is emitted, and stays open otherwise.
        getViewModel().verifyLegal().observe(this, bean -> {
            handleResultAndDismiss(1002, null);
        });
    }

}
