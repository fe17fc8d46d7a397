/*
 * Shows a bottom-sheet style dialog that lists service phone numbers, starts dialing the one the
 * user taps, and closes on cancel. The list arrives through ContactNumberViewParams. initData
 * binds it to the adapter that initView created, so initView has to run first. Tapping the number
 * view of a row joins its country code and phone, passes them to the dial helper and dismisses.
 * The cancel text dismisses through onViewClick, which initListener wires up.
 */
package com.ixrotix.panda.market.delivery.ui.account.contact;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.util.IntentUtils;
import com.ixrotix.panda.market.delivery.R;
import app.util2.AppHelper;
import core.platform.mobile.app.base.ui.view.fragment.BaseViewModelFragment;
import h.f.a.b.a.f.navigation.WindowConfig;
import com.ixrotix.panda.market.delivery.ui.account.contact.entity.ContactNumberViewParams;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.ServicePhoneBean;
import app.util3.DeliveryUtils;
import app.contact.adapter.ContactNumberPresenter;
import app.contact.adapter.ServicePhoneAdapter;

/**
 * 联系电话
 *
 */
@Route(path = "/app/ui/account/contact/ContactNumberDialogFragment")
public class ContactNumberDialogFragment
        extends BaseViewModelFragment<ContactNumberViewParams, ContactNumberPresenter> {

    @BindView(R.id.rv_contact_number)
    public RecyclerView rvContactNumber;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    public ServicePhoneAdapter contactAdapter;

    @Override
    public void setupWindow(@Nullable Bundle savedInstanceState) {
        // Without a dialog or its window there is nothing to style, so the window animation and
        // background are left unset.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        WindowConfig windowConfig = new WindowConfig(getDialog().getWindow());
        windowConfig.setWindowAnimations(R.style.bottom_dialog_open_and_exit);
        windowConfig.setBackgroundResId(R.drawable.bg_bottom_dialog);
        windowConfig.apply();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        contactAdapter = new ServicePhoneAdapter();
        rvContactNumber.setLayoutManager(new LinearLayoutManager(getContextCompat()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContextCompat(), DividerItemDecoration.VERTICAL);
        // Rows are separated by a solid color drawable instead of the default divider.
        dividerItemDecoration.setDrawable(new ColorDrawable(
                ContextCompat.getColor(getContextCompat(), R.color.c_f3f5f7)));
        rvContactNumber.addItemDecoration(dividerItemDecoration);
        // Registering the number view as a child click target is what lets taps on it reach the
        // child click listener below.
        contactAdapter.addChildClickViewIds(R.id.tv_contact_number);
        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.tv_contact_number) {
                ServicePhoneBean servicePhoneBean = contactAdapter.getItem(position);
                // Country code and phone are joined into one dial string, and the dialog dismisses
                // right after handing it off.
                IntentUtils.dial(AppHelper.getContext(), DeliveryUtils
                        .joinText(servicePhoneBean.getCountryCode(), servicePhoneBean.getServicePhone()));
                dismiss();
            }
        });
        rvContactNumber.setAdapter(contactAdapter);
    }

    @Override
    public Class<ContactNumberPresenter> getViewModelClass() {
        return ContactNumberPresenter.class;
    }

    @Override
    public void onViewClick(@NonNull View view) {
        // Only the cancel view acts here; any other id falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
        setClickListeners(tvCancel);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_contact_number;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Expects contactAdapter to exist already; it is created in initView. The list
        // comes from the view params passed when the dialog was opened.
        contactAdapter.setList(getViewParams().getContactNumberList());
    }
}
