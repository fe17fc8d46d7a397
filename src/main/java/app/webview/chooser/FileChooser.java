/*
 * Bridges a page's file input to the system picker. showFileChooser keeps the WebView's callback
 * and starts the picker intent. The activity must pass its results to onActivityResult, which
 * answers the callback once and then clears it.
 */
package app.webview.chooser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * File upload for a web page: opens the system file picker (request code 100) and hands the
 * chosen files back to the page.
 */
public class FileChooser {
    public static final int REQUEST_CODE = 100;

    public final Activity activity;
    public ValueCallback<Uri[]> filePathCallback;

    public FileChooser(Activity activity) {
        this.activity = activity;
    }

    public boolean showFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // A page asks again before the last choice came back: that one gets nothing.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No app handles the intent: drop the callback and return false, so the WebView does
            // not wait on it.
            filePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || filePathCallback == null) {
            return;
        }
        // parseResult gives null on cancel or when no data came back, which tells the page nothing
        // was chosen.
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }
}
