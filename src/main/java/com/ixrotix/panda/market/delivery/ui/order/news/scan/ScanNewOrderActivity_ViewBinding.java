/*
 * Binds the four views that ScanNewOrderActivity marks with @BindView from a source view, and
 * clears those fields again on unbind.
 */
package com.ixrotix.panda.market.delivery.ui.order.news.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.delivery.R;

import butterknife.internal.Utils;

public class ScanNewOrderActivity_ViewBinding implements Unbinder {
    public ScanNewOrderActivity target;

    public ScanNewOrderActivity_ViewBinding(ScanNewOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, so the
        // layout must contain all four views.
        target.pvScan = Utils.findRequiredViewAsType(source, R.id.pv_scan, "field 'pvScan'", PreviewView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivScanWiper = Utils.findRequiredViewAsType(source, R.id.iv_scan_wiper, "field 'ivScanWiper'", ImageView.class);
        target.tvTorch = Utils.findRequiredViewAsType(source, R.id.tv_torch, "field 'tvTorch'", TextView.class);
    }

    @Override
    public void unbind() {
        ScanNewOrderActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pvScan = null;
        target.ivBack = null;
        target.ivScanWiper = null;
        target.tvTorch = null;
    }
}
