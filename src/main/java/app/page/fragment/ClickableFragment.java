/*
 * Fragment that is its own click listener; setClickListeners registers it on each given view.
 */
package app.page.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.ViewUtils;

public abstract class ClickableFragment extends Fragment implements View.OnClickListener {

    public void setClickListeners(View... views) {
        ViewUtils.setOnClickListener(this, views);
    }
}
