package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding's ViewBinding (androidx.databinding:viewbinding is not served
 * here): a generated binding hands out its root view.
 */
public interface ViewBinding {

    View getRoot();
}
