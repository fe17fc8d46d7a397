/*
 * Shows a list of countries and returns the chosen phone code to the page that opened it.
 * onSaveInstance creates the adapter and its click handler. onPreLoad, which onAfterLoad also
 * runs, observes the countries from CountryRepository, sorts and groups them, and attaches the
 * filled adapter to the RecyclerView. Tapping a country row finishes the page with an Intent whose
 * extra "BUNDLE_KEY_COUNTRY_PHONE_CODE" holds the code with a leading "+".
 */
package com.ixrotix.panda.market.delivery.ui.account.login.country.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;

import ui.base.ViewHelper;
import app.viewmodel.LaunchViewModel;
import app.util2.TitleBarUtils;
import app.account.country.CountryRepository;
import app.picker.countrylist.CountryListAdapter;

/**
 * 选择国家页面
 *
 */
@Route(path = "/app/ui/account/login/country/phone/SelectCountryActivity", extras = 1)
public class SelectCountryActivity extends BaseAnalyticsActivity<BaseViewParams, LaunchViewModel> {

    /**
     * Created in onSaveInstance and filled by the observer in onPreLoad, so onSaveInstance must
     * have run before the first country list is delivered.
     */
    public CountryListAdapter countryAdapter;

    @BindView(R.id.rv_country)
    public RecyclerView rvCountry;

    @Override
    public int getPageId() {
        // Also passed to finishWithResult in onCountryClick; ForgetPasswordActivity looks for
        // result code 20002 when it reads the chosen code.
        return 20002;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        TitleBarUtils.setBackButton(this);
        TitleBarUtils.setTitleCenterText(this, R.string.select_country_title);
    }

    @Override
    public void onSaveInstance(Bundle savedInstanceState) {
        countryAdapter = new CountryListAdapter();
        countryAdapter.setOnItemClickListener((adapter, view, position) -> onCountryClick(adapter, position));
    }

    @Override
    public void onViewClick(View view) {
        ViewHelper.onViewClick(this, view);
    }

    /**
     * Skips header rows (isTitleRow) and any item that is not a CountryModel. For a country row
     * with phone code "44", the caller receives "+44".
     */
    public final void onCountryClick(BaseQuickAdapter<?, ?> adapter, int position) {
        if (adapter.getData().get(position) instanceof CountryModel) {
            CountryModel item = (CountryModel) adapter.getData().get(position);
            if (!item.isTitleRow()) {
                Intent data = new Intent();
                data.putExtra(
                        "BUNDLE_KEY_COUNTRY_PHONE_CODE",
                        "+" + item.getPhoneCode()
                );
                getAnalyticsDelegate().finishWithResult(getPageId(), data);
            }
        }
    }

    @Override
    public Class<LaunchViewModel> getViewModelClass() {
        return LaunchViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        // Null emissions are ignored. The layout manager and adapter are set inside the callback,
        // so the list stays empty until the first non-null list arrives.
        CountryRepository.getInstance().getCountries().observe(this, countryModels -> {
            if (countryModels != null) {
                countryAdapter.addData(CountryRepository.getInstance().sortAndGroup(countryModels));
                rvCountry.setLayoutManager(new LinearLayoutManager(this));
                rvCountry.setAdapter(countryAdapter);
            }
        });
    }

    @Override
    public void onAfterLoad(Bundle savedInstanceState) {
        onPreLoad(savedInstanceState);
    }
}
