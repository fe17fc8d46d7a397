/*
 * Butter Knife binding that looks up the rv_country RecyclerView in the source view and stores it
 * in the activity's rvCountry field, and clears that field again on unbind.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.country.phone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.delivery.R;

import butterknife.internal.Utils;

public class SelectCountryActivity_ViewBinding implements Unbinder {
    public SelectCountryActivity target;

    public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView; the quoted field name
        // appears in that error.
        target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rvCountry'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCountryActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCountry = null;
    }
}
