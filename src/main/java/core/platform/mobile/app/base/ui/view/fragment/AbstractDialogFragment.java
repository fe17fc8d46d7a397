/*
 * Lets dialog subclasses pass any number of views to ViewUtils with this fragment as their
 * listener, so that all their clicks arrive in the subclass's onClick.
 */
package core.platform.mobile.app.base.ui.view.fragment;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.util.ViewUtils;

/**
 * Routes clicks on the registered views to this dialog's onClick.
 */
public abstract class AbstractDialogFragment extends DialogFragment implements View.OnClickListener {

    public void setClickListeners(View... views) {
        ViewUtils.setOnClickListener(this, views);
    }
}
