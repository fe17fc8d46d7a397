/*
 * Shows a bottom dialog with a non-cyclic wheel of countries and reports the chosen one back as a
 * result. initData observes the country repository and keeps only countries whose code is listed
 * in a string array resource. It puts those countries on the wheel through a CountryPickerAdapter.
 * Cancelling, by the cancel text or by dismissing the dialog, reports code 1001 with no data.
 * Confirming reports 1002 with an Intent that carries the selected country under
 * key_country_model, and both paths end in handleResultAndDismiss.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.country.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.contrarywind.view.WheelView;
import app.util.DimenUtils;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import core.platform.mobile.app.base.ui.view.fragment.BaseViewModelFragment;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import app.viewmodel.DefaultLaunchViewModel;
import app.account.country.CountryRepository;
import app.picker.country.CountryPickerAdapter;
import h.f.a.b.a.f.navigation.WindowConfig;
import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;

import java.util.stream.Collectors;

import java.util.Arrays;
import java.util.List;

/**
 * 国家地区列表弹窗
 *
 */
@Route(path = "/app/ui/account/login/country/list/CountyCodeDialogFragment")
public class CountyCodeDialogFragment
        extends BaseViewModelFragment<BaseViewParams, DefaultLaunchViewModel> {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    @BindView(R.id.wv_country_code)
    public WheelView wvCountryCode;


    @Override
    public void setupWindow(@Nullable Bundle savedInstanceState) {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        WindowConfig windowConfig = new WindowConfig(getDialog().getWindow());
        windowConfig.setWindowAnimations(R.style.bottom_dialog_open_and_exit);
        // The dialog is pinned to 270dp, converted to pixels for the current display.
        windowConfig.setHeight(
                DimenUtils.dp2px(getContextCompat(), 270.0F)
        );
        windowConfig.setBackgroundResId(R.drawable.bg_bottom_dialog);
        windowConfig.apply();
    }

    @Override
    public Class<DefaultLaunchViewModel> getViewModelClass() {
        return DefaultLaunchViewModel.class;
    }

    @Override
    public void onCancel(DialogInterface di) {
        // A back press or outside tap gives the same 1001 result as the cancel text.
        handleResultAndDismiss(1001, null);
    }

    @Override
    public void onViewClick(@NonNull View view) {
        int resultCode;
        Intent dataIntent = null;
        switch (view.getId()) {
            case R.id.tv_cancel:
                resultCode = 1001;
                break;
            case R.id.tv_confirm:
                resultCode = 1002;
                // The current wheel index selects the country from the CountryPickerAdapter set in
                // initData; before the list has loaded there is none, and no country is returned.
                CountryPickerAdapter countryAdapter = (CountryPickerAdapter) wvCountryCode.getAdapter();
                CountryModel countryModel = countryAdapter == null ? null : countryAdapter.getCountryAt(wvCountryCode.getCurrentItem());
                dataIntent = new Intent();
                // The extra is put even when countryModel is null, so a receiver finds the key
                // with a null value.
                dataIntent.putExtra("key_country_model", countryModel);
                break;
            default:
                // Clicks from any other view return without reporting a result or dismissing.
                return;
        }
        handleResultAndDismiss(resultCode, dataIntent);
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
        setClickListeners(tvCancel, tvConfirm);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_country_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        wvCountryCode.setCyclic(false);
        CountryRepository.getInstance().getCountries().observe(this, data -> {
            // The allowed codes are read again from resources on every emission of the country
            // list.
            List<String> countryDeliveryList = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.m_base_country_code_key));
            // A null emission leaves the wheel's current adapter in place.
            if (data != null) {
                // A country passes only if its code is in the allowed list, keeping the
                // repository's order; distinct() then drops entries that CountryModel's equals
                // reports as repeats.
                List<CountryModel> countryList = data.stream().filter(item -> countryDeliveryList.contains(item.getCountryCode())).distinct().collect(Collectors.toList());
                wvCountryCode.setAdapter(new CountryPickerAdapter(countryList));
            }
        });
    }

    @Override
    public void onNetworkUnavailable(@Nullable Bundle savedInstanceState) {
        // Runs initData again with the same saved state.
        initData(savedInstanceState);
    }
}
