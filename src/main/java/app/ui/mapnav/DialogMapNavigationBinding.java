/*
 * Binds the map navigation dialog layout to typed fields for its cancel, Google Maps and other-map
 * text views. inflate always inflates the layout detached and adds the root to the parent itself
 * when asked. bind then looks up each view by ID, and any missing view stops binding with a
 * NullPointerException that names that ID.
 */
package app.ui.mapnav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrotix.panda.market.delivery.R;

import androidx.viewbinding.ViewBinding;

public final class DialogMapNavigationBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView tvCancel;

  public final TextView tvGoogleMap;

  public final TextView tvOtherMap;

  public DialogMapNavigationBinding(ConstraintLayout rootView, TextView tvCancel,
      TextView tvGoogleMap, TextView tvOtherMap) {
    this.root = rootView;
    this.tvCancel = tvCancel;
    this.tvGoogleMap = tvGoogleMap;
    this.tvOtherMap = tvOtherMap;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogMapNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_map_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMapNavigationBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed, and
    // the message below names exactly that view.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_google_map;
      TextView tvGoogleMap = rootView.findViewById(id);
      if (tvGoogleMap == null) {
        break missingId;
      }

      id = R.id.tv_other_map;
      TextView tvOtherMap = rootView.findViewById(id);
      if (tvOtherMap == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root itself must be a ConstraintLayout or the
      // cast fails.
      return new DialogMapNavigationBinding((ConstraintLayout) rootView, tvCancel, tvGoogleMap,
          tvOtherMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
