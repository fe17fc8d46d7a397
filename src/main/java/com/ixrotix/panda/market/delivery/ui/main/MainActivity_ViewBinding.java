/*
 * Butter Knife binding for MainActivity: it finds the required bottom navigation bar in the
 * layout, stores it in bottomNavBar, and clears the field on unbind.
 */
package com.ixrotix.panda.market.delivery.ui.main;

import android.view.View;

import butterknife.Unbinder;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.widget.bottom.BottomNavigationBar;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNavBar = Utils.findRequiredViewAsType(source, R.id.bnb_home_nav_bar, "field 'bottomNavBar'", BottomNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, onBackPressed takes its null-bar branch and treats the bar as if it were on the
    // first tab.
    target.bottomNavBar = null;
  }
}
