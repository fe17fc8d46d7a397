/*
 * Runs a camera screen that scans order codes and reports each outcome with a dialog or a toast.
 * The camera scanner and light sensor are created lazily and shared by every method. A decoded
 * code unbinds the camera and is sent to the view model. Its scan-order result comes back through
 * the observer set up in onPreLoad and is routed by handleScanResult and showScanResult. Each
 * outcome either restarts the camera for another scan or shows a prompt dialog. Camera permission
 * is requested on load and on every resume, and back presses are settled from the driver status
 * the view model reports.
 */
package com.ixrotix.panda.market.delivery.ui.order.news.scan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixrotix.panda.android.lib.zxing.camera.CameraScanner;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.delivery.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.ui.order.news.scan.entity.ScanOrderBean;
import com.ixrotix.panda.market.delivery.ui.other.prompt.entity.NormalPromptViewParams;

import app.feedback.LightSensorListener;
import app.feedback.ScanCallback;
import app.order.scan.ScanOrderViewModel;
import app.order.scan.ScanResultHandler;
import app.order.scan.ScanResultNavigator;
import app.order.scan.ScanResultRefresher;
import app.util.MathUtils;

import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Lifecycle;

import com.google.zxing.Result;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 【新】订单扫码
 */
@Route(path = "/app/ui/order/news/scan/ScanNewOrderActivity")
public class ScanNewOrderActivity extends BaseAnalyticsActivity<DefaultViewParams, ScanOrderViewModel> implements ScanCallback {


    @BindView(R.id.pv_scan)
    public PreviewView pvScan;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_scan_wiper)
    public ImageView ivScanWiper;
    @BindView(R.id.tv_torch)
    public TextView tvTorch;

    /**
     * Created lazily by obtainCameraScanner and obtainLightSensor and null until then, so read
     * both through those methods rather than the fields.
     */
    public CameraScanner cameraScanner;
    public LightSensorListener lightSensor;

    /**
     * Both detectors are created in onAttachListeners; onTouchEvent skips each one while it is
     * still null.
     */
    public GestureDetectorCompat gestureDetector;
    public ScaleGestureDetector scaleDetector;

    @Override
    public void setupWindow(Bundle savedInstance) {
        // From API 23 the light-status-bar flag is added so the status icons draw dark; older
        // versions lack that flag. Both branches let the layout extend under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Without this flag the setStatusBarColor call below has no effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_new_order;
    }

    @Override
    public void onLoadData(Bundle savedInstance) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_scan_wiper);
        // INFINITE overrides whatever repeat count the animation resource sets, so the wiper
        // sweeps for as long as the page is shown.
        animation.setRepeatCount(Animation.INFINITE);
        ivScanWiper.startAnimation(animation);
    }

    @Override
    public void onPreLoad(Bundle savedInstance) {
        requestCameraPermission();
        // A null value restarts the camera for another scan, because onScanResult unbinds it
        // before each query. Any bean is routed through handleScanResult.
        getViewModel().getScanOrder().observe(this, scanOrderBean -> {
            if (scanOrderBean == null) {
                obtainCameraScanner().startCamera();
                return;
            }
            handleScanResult(scanOrderBean);
        });
    }

    @Override
    public void onAfterLoad(Bundle savedInstance) {
        // Runs in place of onPreLoad when the network is down, so the page starts the same way.
        onPreLoad(savedInstance);
    }

    @Override
    public void onAttachListeners(Bundle savedInstance) {
        gestureDetector = new GestureDetectorCompat(this, gestureListener, null);
        scaleDetector = new ScaleGestureDetector(this, scaleListener);
    }

    @Override
    public void onPageData(Bundle savedInstance) {
        setClickListeners(ivBack, tvTorch);
        // Dim light turns the torch on automatically: a reading below 10 with the torch off
        // enables it and marks tvTorch selected, the same state onViewClick toggles. This listener
        // only ever turns the torch on.
        obtainLightSensor().setListener(light -> {
            if (light < 10.f && !obtainCameraScanner().isTorchOn()) {
                obtainCameraScanner().enableTorch(true);
                tvTorch.setSelected(true);
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_torch:
                // The selected state mirrors the torch: once toggled, selected means the torch is
                // enabled and the label switches to torch_off.
                v.setSelected(!v.isSelected());
                tvTorch.setText(v.isSelected() ? R.string.torch_off : R.string.torch_on);
                obtainCameraScanner().enableTorch(v.isSelected());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The decision waits on the driver status. Unpicked orders with status 1 show a confirm
        // dialog instead of leaving. No unpicked orders with status 2 finishes with code 1003. A
        // null bean or any other combination finishes with the host code.
        getViewModel().getDriverStatus().observe(this, bean -> {
            if (bean != null) {
                if (bean.isHaveUnPickOrder() && bean.getDeliveryManStatus() == 1) {
                    showUnpickedOrderDialog();
                    return;
                }
                if (!bean.isHaveUnPickOrder() && bean.getDeliveryManStatus() == 2) {
                    getAnalyticsDelegate().finishWithCode(1003);
                    return;
                }
            }
            getAnalyticsDelegate().finishWithHostCode();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asked again on every resume, so a permission changed while the page was in the
        // background is picked up.
        requestCameraPermission();
        obtainLightSensor().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the start in onResume, so the sensor only reports while the page is visible.
        obtainLightSensor().stop();
    }

    @Override
    public Class<ScanOrderViewModel> getViewModelClass() {
        return ScanOrderViewModel.class;
    }

    @Override
    public int getPageId() {
        return 20008;
    }

    @Override
    public boolean onScanResult(Result result) {
        // Unbinding first stops further decodes while the query runs. The camera comes back only
        // through the result paths that call startCamera.
        obtainCameraScanner().unbindCamera();
        getViewModel().queryScanOrder(result.getText());
        return true;
    }

    @Override
    public void stop() {

    }

    /**
     * Needs pvScan already bound, so it must not be called before view binding. Registering this
     * activity as listener routes decodes to onScanResult.
     */
    public final CameraScanner obtainCameraScanner() {
        if (cameraScanner == null) {
            cameraScanner = new CameraScanner(this, pvScan);
            cameraScanner.setListener(this);
        }
        return cameraScanner;
    }

    public final LightSensorListener obtainLightSensor() {
        if (lightSensor == null) {
            lightSensor = new LightSensorListener(this);
        }
        return lightSensor;
    }

    public final void requestCameraPermission() {
        // A new subscription is made on each call and disposed at ON_DESTROY, so no permission
        // result is handled after the page is destroyed.
        new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .as(
                        AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(permission -> {
                    // Granted starts the camera. With neither granted nor shouldShowRequestPermissionRationale
                    // set, a dialog offers the settings page. Any other denial, or an error, leaves the page.
                    if (permission.granted) {
                        obtainCameraScanner().startCamera();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        showNoCameraPermissionDialog();
                    } else {
                        handleBackPress();
                    }
                }, err -> handleBackPress());
    }

    public final void openAppSettings() {
        // Opens this app's system details page. Request code 1002 is the one onResultReceived
        // matches to ask for the camera again.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.ixrotix.panda.market.delivery"));
        startActivityForResult(intent, 1002);
    }

    public final void handleScanResult(ScanOrderBean scanOrderBean) {
        // A logically successful bean goes to showScanResult. Failure codes 6044 and 6043 show a
        // prompt with the bean's super message and leave the camera unbound. Any other failure
        // restarts the camera at once and shows the message as a toast.
        if (scanOrderBean.isLogicOk()) {
            showScanResult(scanOrderBean);
        } else {
            if (scanOrderBean.getSuperCode() == ScanOrderBean.SCAN_ERROR_NOT_RETURN ||
                    scanOrderBean.getSuperCode() == ScanOrderBean.SCAN_ERROR_MISMATCH) {
                showPromptDialog(scanOrderBean.getSuperMessage(), null);
            } else {
                obtainCameraScanner().startCamera();
                getMessageView().showToast(scanOrderBean.getSuperMessage());
            }
        }
    }

    public final void showScanResult(ScanOrderBean scanOrderBean) {
        String text = null;
        Runnable onConfirm = null;
        // Unpicked items are checked before delivery mode. For example, unPickCount 2 formats
        // order_scan_result with 2 in a prompt with no confirm action. Zero unpicked with delivery
        // mode 1 shows the done prompt, whose confirm finishes with code 1003. Anything else
        // restarts the camera and shows the pick-succeeded toast with no dialog.
        if (scanOrderBean.getUnPickCount() > 0) {
            text = getString(R.string.order_scan_result, scanOrderBean.getUnPickCount());
        } else if (scanOrderBean.getDeliveryMode() == 1) {
            text = getString(R.string.order_scan_done_result);
            onConfirm = () -> {
                getAnalyticsDelegate().finishWithCode(1003);
            };
        } else {
            obtainCameraScanner().startCamera();
            getMessageView().showResourceToast(R.string.order_pick_succeed);
            return;
        }
        showPromptDialog(text, onConfirm);
    }

    public final void showUnpickedOrderDialog() {
        NormalPromptViewParams params = new NormalPromptViewParams()
                .setPromptContent(getString(R.string.order_scan_back_hint))
                .setPositiveBtnText(getString(R.string.confirm))
                .setNegativeBtnText(getString(R.string.order_go_on_pick));
        // The camera stays unbound while this dialog is up; the ScanResultHandler passed below
        // receives the dialog's result.
        obtainCameraScanner().unbindCamera();
        getAnalyticsDelegate().startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params, prompt ->
                prompt.showForResult(getSupportFragmentManager(), new ScanResultHandler(this), (short) 1));
    }

    public final void showNoCameraPermissionDialog() {
        NormalPromptViewParams params = new NormalPromptViewParams()
                .setPromptContent(getString(R.string.no_camera_permission_hint))
                .setNegativeBtnText(getString(R.string.cancel))
                .setPositiveBtnText(getString(R.string.go_setup))
                .setCancelable(false);
        // Because the dialog is not cancelable, the user must pick cancel or go-to-settings, and
        // ScanResultNavigator receives that choice.
        getAnalyticsDelegate().startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params, prompt ->
                prompt.showForResult(getSupportFragmentManager(), new ScanResultNavigator(this), (short) 1));
    }

    public final void showPromptDialog(String message, Runnable onConfirm) {
        NormalPromptViewParams params = new NormalPromptViewParams()
                .setPromptContent(message)
                .setPositiveBtnText(getString(R.string.confirm));
        // onConfirm is null for the unpicked-count and failure prompts; it is handed with the
        // dialog result to ScanResultRefresher.
        getAnalyticsDelegate().startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params, prompt ->
                prompt.showForResult(getSupportFragmentManager(), new ScanResultRefresher(this, onConfirm), (short) 1));
    }

    @Override
    public void onResultReceived(ActivityResultModel resultModel) {
        switch (resultModel.getRequestCode()) {
            case 1002:
                // 1002 is the request code used by openAppSettings, so coming back from the
                // settings page asks for the camera again.
                requestCameraPermission();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        // Both detectors only observe the event; super's result is returned whether or not a
        // gesture was recognised.
        return super.onTouchEvent(event);
    }

    public final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Current zoom ratio, or 1.0 while the camera info or its zoom state is not yet
            // available.
            float zoom = obtainCameraScanner().getCameraInfo() == null || obtainCameraScanner().getCameraInfo().getZoomState().getValue() == null ? 1.0f : obtainCameraScanner().getCameraInfo().getZoomState().getValue().getZoomRatio();
            // The pinch factor scales the current ratio and the result is clamped to 1.0 through
            // 3.0. For example, a ratio of 2.5 with a factor of 1.4 gives 3.5, which is set as
            // 3.0.
            obtainCameraScanner().setZoom((float) Math.min(3.0, Math.max(1.0, MathUtils.multiply(zoom, detector.getScaleFactor()))));
            return true;
        }
    };

    public final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float zoom = obtainCameraScanner().getCameraInfo() == null || obtainCameraScanner().getCameraInfo().getZoomState().getValue() == null ? 1.0f : obtainCameraScanner().getCameraInfo().getZoomState().getValue().getZoomRatio();
            // Double tap toggles between the ends of the pinch range: a ratio equal to 1.0 jumps
            // to 3.0, and any other ratio, such as 2.2, resets to 1.0.
            obtainCameraScanner().setZoom(MathUtils.isEqual(zoom, 1.0) ? 3.0f : 1.0f);
            return true;
        }
    };


}
