/*
 * WebChromeClient that sends file input requests to a FileChooser. The chooser keeps the page's
 * callback until the picker result arrives.
 */
package app.webview.chooser;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client whose file inputs open the FileChooser.
 */
public class FileChooserClient extends WebChromeClient {
    public final FileChooser fileChooser;

    public FileChooserClient(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // true means the picker opened and the callback will be answered later; false means it did
        // not open.
        return fileChooser.showFileChooser(filePathCallback, fileChooserParams);
    }
}
