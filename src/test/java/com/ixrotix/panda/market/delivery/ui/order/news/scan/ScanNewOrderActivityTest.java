/*
 * Drives the parcel-scanning screen against a fresh test server, with the camera fed still
 * pictures. Each picture is a code drawn with ZXing. Once it is shown, the screen decodes it,
 * sends a scan request and opens a prompt, and the answer decides whether the camera reads again,
 * the screen finishes or the settings open. Setup logs the courier in over plain HTTP, clears the
 * camera picture and makes every sound playable. Tests pick orders before starting the screen, and
 * touch helpers build raw one- and two-finger events for the torch and zoom gestures.
 */
package com.ixrotix.panda.market.delivery.ui.order.news.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.ixrotix.panda.market.delivery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.user.config.UserConfig;
import server.DeliveryServer;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class ScanNewOrderActivityTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private final Application app = RuntimeEnvironment.getApplication();
    private DeliveryServer server;
    private String token;

    @Before
    public void courierAtTheStore() throws Exception {
        server = Server.fresh();
        // The login returns the token that both the app, through UserConfig, and the later server
        // calls use.
        token = post("login", null, "{\"areaCode\":\"44\",\"phone\":\"7700900123\",\"password\":\"password123\"}")
                .getJSONObject("data").getString("token");
        UserConfig.getInstance().setToken(token);
        // No picture yet, so nothing is decoded until a test points the camera at a code.
        ProcessCameraProvider.pointAt(null);
        // Every media source reports 200 ms length and no preparation delay, so the scan sounds
        // can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private JSONObject post(String path, String token, String body) throws Exception {
        // A raw JSON POST to the local test server, separate from the app's own network code.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18080/delivery/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            // Only calls after login carry the token, sent in the authorization header.
            http.setRequestProperty("authorization", token);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The whole response body is read and parsed. An error status makes getInputStream throw
        // instead of returning a body.
        return JSON.parseObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private void pick(long... orderIds) throws Exception {
        for (long id : orderIds) {
            // Each pick must answer code 200, so a failed setup shows here and not later in a
            // scan.
            assertEquals(200, post("order/pickOrder", token, "{\"orderId\":" + id + ",\"orderPlatform\":1}").getIntValue("code"));
        }
    }

    /** A printed code as the camera sees it: black on white, inside the decoder's centre crop. */
    private static Bitmap code(String text, BarcodeFormat format) throws Exception {
        int size = 360;
        // A QR code keeps a small quiet zone. A linear code gets a wide 200 margin, so its bars
        // sit in the middle of the 360 px width.
        int margin = format == BarcodeFormat.QR_CODE ? 8 : 200;
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, size, size, Map.of(EncodeHintType.MARGIN, margin));
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // A set module becomes a black pixel and the rest white. Pixels are stored row by
                // row at y * size + x, the layout createBitmap reads.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    private ScanNewOrderActivity start() {
        // No camera grant is made here, so each test sets the permission before starting.
        ScanNewOrderActivity activity = Robolectric.buildActivity(ScanNewOrderActivity.class).setup().get();
        Ui.settle();
        return activity;
    }

    /** Points the camera at a picture and waits for the frame's decode and its request. */
    private void show(Bitmap picture) {
        ProcessCameraProvider.pointAt(picture);
        Ui.settle();
        Ui.settle();
    }

    private DialogFragment prompt(ScanNewOrderActivity activity) {
        return Ui.dialog(activity, "NormalPromptDialogFragment");
    }

    /** Reads the prompt a moment (clicks on one spot within 500 ms count once), then answers it. */
    private void answer(ScanNewOrderActivity activity, int button) {
        Ui.pass(500);
        Ui.click(prompt(activity), button);
    }

    private void tap(ScanNewOrderActivity activity, int id) {
        // The same 500 ms pause keeps a tap from being merged with a click just before it.
        Ui.pass(500);
        activity.findViewById(id).performClick();
        Ui.settle();
    }

    private String promptText(ScanNewOrderActivity activity) {
        TextView content = prompt(activity).requireView().findViewById(R.id.tv_normal_prompt_content);
        return content.getText().toString();
    }

    @Test
    public void scanningEveryAcceptedOrderSendsTheCourierOut() throws Exception {
        // Two orders are picked; scanning both is what sends the courier out.
        pick(2026121500001L, 2026121500003L);
        shadowOf(app).grantPermissions(CAMERA);
        List<MediaPlayer> players = new ArrayList<>();
        // Records every player the screen creates, so the first can be checked for the scan sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ScanNewOrderActivity activity = start();

        show(code("PM2026121500001", BarcodeFormat.QR_CODE));
        assertEquals("SCANNED", server.orderState("PM2026121500001"));
        assertTrue(players.get(0).isPlaying());
        // A successful scan also vibrates for 50 ms.
        assertEquals(50, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        // The prompt counts the orders scanned so far, here 1.
        assertEquals(activity.getString(R.string.order_scan_result, 1), promptText(activity));

        // the camera waits for the prompt: the next parcel is read once it is closed
        ProcessCameraProvider.pointAt(code("PM2026121500003", BarcodeFormat.CODE_128));
        answer(activity, R.id.tv_normal_prompt_positive);
        Ui.settle();
        assertEquals(activity.getString(R.string.order_scan_done_result), promptText(activity));
        // Scanning the last accepted order puts it in delivery, and the courier's status becomes
        // 2.
        assertEquals("IN_DELIVERY", server.orderState("PM2026121500003"));
        assertEquals(2, server.deliveryManStatus("7700900123"));

        // Clearing the picture first keeps a new scan from starting after the last prompt closes.
        ProcessCameraProvider.pointAt(null);
        answer(activity, R.id.tv_normal_prompt_positive);
        assertTrue(activity.isFinishing());
        // Finishing after every order is scanned sets result code 1003, the same code the next
        // test gets on leaving.
        assertEquals(1003, shadowOf(activity).getResultCode());
    }

    @Test
    public void anotherCouriersCodeOrACourierOutGetsTheServersMessage() throws Exception {
        pick(2026121500001L);
        shadowOf(app).grantPermissions(CAMERA);
        ScanNewOrderActivity activity = start();

        // This order is not picked by the courier, so the server refuses it and the screen shows
        // the server's message verbatim.
        show(code("PM2026121500002", BarcodeFormat.QR_CODE));
        assertEquals("Order PM2026121500002 is not one of your accepted orders", promptText(activity));
        // A refused scan leaves the order untouched.
        assertEquals("WAITING", server.orderState("PM2026121500002"));

        // the courier has left the store meanwhile: after the prompt the camera reads the next code
        post("order/updateDeliveryManStatus", token, "{\"deliveryManStatus\":2}");
        ProcessCameraProvider.pointAt(code("PM2026121500001", BarcodeFormat.QR_CODE));
        answer(activity, R.id.tv_normal_prompt_positive);
        Ui.settle();
        // The refusal for a courier no longer at the store appears as the next prompt.
        assertEquals("Please confirm your return to the store first", promptText(activity));

        // back: out delivering with nothing left to pick, so the main screen shows the in-progress tab
        ProcessCameraProvider.pointAt(null);
        answer(activity, R.id.tv_normal_prompt_positive);
        // Back finishes at once here, with the same result code as after a full scan.
        tap(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
        assertEquals(1003, shadowOf(activity).getResultCode());
    }

    @Test
    public void backWithUnscannedOrdersAsksFirst() throws Exception {
        pick(2026121500001L, 2026121500003L);
        shadowOf(app).grantPermissions(CAMERA);
        ScanNewOrderActivity activity = start();

        // Back with two accepted orders unscanned asks before leaving.
        tap(activity, R.id.iv_back);
        assertEquals(activity.getString(R.string.order_scan_back_hint), promptText(activity));
        // The negative answer keeps the screen open and scanning.
        answer(activity, R.id.tv_normal_prompt_negative);
        // going on picking: the camera reads codes again
        show(code("PM2026121500001", BarcodeFormat.QR_CODE));
        assertEquals("SCANNED", server.orderState("PM2026121500001"));
        ProcessCameraProvider.pointAt(null);
        answer(activity, R.id.tv_normal_prompt_positive);

        // One order is still unscanned, so back asks again instead of finishing.
        tap(activity, R.id.iv_back);
        assertFalse(activity.isFinishing());
        answer(activity, R.id.tv_normal_prompt_positive);
        assertTrue(activity.isFinishing());
        // Leaving early returns the activity's own page id as result, and the unscanned order
        // stays accepted on the server.
        assertEquals(activity.getPageId(), shadowOf(activity).getResultCode());
        assertEquals("ACCEPTED", server.orderState("PM2026121500003"));
    }

    @Test
    public void cameraRefusedForGoodOffersTheSettings() {
        // Without a grant, starting the screen asks for the camera at once.
        ScanNewOrderActivity activity = start();
        // This is set after the request but before the answer, so the denial counts as one that
        // may not be asked again. That leads to the settings prompt.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        assertEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Ui.answerPermission(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(activity.getString(R.string.no_camera_permission_hint), promptText(activity));
        answer(activity, R.id.tv_normal_prompt_positive);
        // Confirming opens the app's details settings for a result, with request code 1002.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(1002, settings.requestCode);

        // back from the settings still refused: cancel leaves the screen
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Ui.settle();
        Ui.answerPermission(activity, PackageManager.PERMISSION_DENIED);
        answer(activity, R.id.tv_normal_prompt_negative);
        assertTrue(activity.isFinishing());
    }

    private static void touch(ScanNewOrderActivity activity, long downTime, long time, int action, float... xy) {
        // Coordinates come in x, y pairs, one pair per pointer. Pointer i gets id i and sits at
        // index i in the event.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The event goes through the activity's dispatch, so whatever gesture detection it feeds
        // sees the whole sequence. Meta, button, device, source and flag fields are 0 and both
        // precisions are 1.
        activity.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static void doubleTap(ScanNewOrderActivity activity) {
        // Two 50 ms taps on one spot, the second starting 150 ms after the first. That falls
        // within the platform's double-tap timeout.
        long t = SystemClock.uptimeMillis();
        touch(activity, t, t, MotionEvent.ACTION_DOWN, 80, 235);
        touch(activity, t, t + 50, MotionEvent.ACTION_UP, 80, 235);
        touch(activity, t + 150, t + 150, MotionEvent.ACTION_DOWN, 80, 235);
        touch(activity, t + 150, t + 200, MotionEvent.ACTION_UP, 80, 235);
        Ui.pass(500);
    }

    /** Two fingers 350 px apart: the scale starts at 300 px (past the touch slop) and ends at 225. */
    private static void pinchIn(ScanNewOrderActivity activity) {
        long t = SystemClock.uptimeMillis();
        // The pointer index is shifted into the action, so the event marks pointer 1 as the one
        // going down.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(activity, t, t, MotionEvent.ACTION_DOWN, 80, 60);
        touch(activity, t, t + 10, second, 80, 60, 80, 410);
        touch(activity, t, t + 30, MotionEvent.ACTION_MOVE, 80, 85, 80, 385);
        touch(activity, t, t + 50, MotionEvent.ACTION_MOVE, 80, 122.5f, 80, 347.5f);
        touch(activity, t, t + 60, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 122.5f, 80, 347.5f);
        // Only finger 0 is left for the final up.
        touch(activity, t, t + 70, MotionEvent.ACTION_UP, 80, 122.5f);
        Ui.pass(500);
    }

    private static float zoom(ScanNewOrderActivity activity) {
        // Reads the live zoom ratio from the scanner's camera info.
        return activity.cameraScanner.getCameraInfo().getZoomState().getValue().getZoomRatio();
    }

    @Test
    public void torchAndZoomWorkTheCamera() {
        shadowOf(app).grantPermissions(CAMERA);
        ScanNewOrderActivity activity = start();
        TextView torch = activity.findViewById(R.id.tv_torch);

        tap(activity, R.id.tv_torch);
        // The torch turns on and its label switches to the turn-off text.
        assertTrue(activity.cameraScanner.isTorchOn());
        assertEquals(activity.getString(R.string.torch_off), torch.getText().toString());
        tap(activity, R.id.tv_torch);
        assertFalse(activity.cameraScanner.isTorchOn());

        doubleTap(activity);
        // A double tap at 1x zooms to 3x.
        assertEquals(3f, zoom(activity), 0.001f);
        pinchIn(activity);
        // The pinch scales 3x by 225 / 300 = 0.75, giving 2.25.
        assertEquals(2.25f, zoom(activity), 0.001f);
        doubleTap(activity);
        // A double tap while zoomed returns to 1x.
        assertEquals(1f, zoom(activity), 0.001f);
    }
}
