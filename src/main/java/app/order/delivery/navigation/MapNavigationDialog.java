/*
 * Shows a bottom dialog that lets the user open the delivery destination in a maps app.
 * setupWindow makes the window full width, as tall as its content, transparent, aligned to the
 * bottom and animated. onInitData attaches the fragment's click handling to the three options
 * inflated in onCreateView. A tap on the Google Maps option hands the coordinates and address to
 * DeliveryUtils, the other-map option builds a geo intent in openNavigationApp, and cancel just
 * closes; each of these dismisses the dialog afterwards. All destination data comes from
 * MapNavigationViewParams.
 */
package app.order.delivery.navigation;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.util3.DeliveryUtils;
import core.platform.mobile.app.base.ui.view.fragment.BaseFragment;
import app.ui.mapnav.DialogMapNavigationBinding;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.order.delivery.navigation.entity.MapNavigationViewParams;

/**
 * Registered under this route path so the router can open it by path.
 */
@Route(path = "/app/ui/order/delivery/navigation/MapNavigationDialogFragment")
public final class MapNavigationDialog extends BaseFragment<MapNavigationViewParams, MapNavigationPresenter> {

    public DialogMapNavigationBinding binding;

    @Override
    public void setupWindow(Bundle argsBundle) {
        // The dialog and its window may each be null, in which case the window keeps its default
        // layout, background and animation.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(R.color.transparent);

                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.gravity = Gravity.BOTTOM;
                }
                layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.windowAnimations = R.style.bottom_dialog_open_and_exit;
                }
            }
        }

    }

    @Override
    public Class<MapNavigationPresenter> getViewModelClass() {
        return MapNavigationPresenter.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogMapNavigationBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding keeps the fragment from holding the view hierarchy after it is
        // destroyed; any code running later must null-check binding.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewClick(View view) {
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.tv_google_map) {
            MapNavigationViewParams viewParams = getViewParams();
            String lat = viewParams.getLatitude();
            String lon = viewParams.getLongitude();
            String address = viewParams.getAddress();

            DeliveryUtils.openGoogleMaps(this, lat, lon, address);
        } else if (id != null && id == R.id.tv_other_map) {
            openNavigationApp();
        } else if (id == null || id != R.id.tv_cancel) {
            return;
        }

        dismiss();
    }

    @Override
    public void onInitData(Bundle argsBundle) {
        // Each view is null-guarded separately, so a null binding passes three nulls instead of
        // throwing.
        setClickListeners(binding != null ? binding.tvGoogleMap : null,
                binding != null ? binding.tvOtherMap : null,
                binding != null ? binding.tvCancel : null);
    }


    /**
     * Builds a geo URI: latitude "51.5", longitude "-0.12" and address "A St" give
     * "geo:51.5,-0.12?q=A%20St". The address goes through Uri.encode, so spaces, '#', '&' and '?'
     * stay part of the query.
     */
    public final void openNavigationApp() {
        MapNavigationViewParams viewParams = getViewParams();
        String latitude = viewParams.getLatitude();
        String longitude = viewParams.getLongitude();

        // Let any installed app that handles geo URIs show the destination
        String uri = "geo:" + latitude + "," + longitude
                + "?q=" + Uri.encode(viewParams.getAddress());

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        Activity activity = requireActivity();
        PackageManager packageManager = activity.getPackageManager();
        ComponentName info = intent.resolveActivity(packageManager);

        // resolveActivity returns null when no installed activity handles the geo intent. Checking
        // first shows the install prompt instead of letting startActivity throw
        // ActivityNotFoundException.
        if (info == null) {
            getMessageView().showResourceToast(R.string.order_please_install_navigation_apps);
        } else {
            startActivity(intent);
        }
    }

}
