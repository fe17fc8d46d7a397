/*
 * Lifecycle owner that also hands out its back-press dispatcher.
 */
package app.ui;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressedHost extends LifecycleOwner {

    OnBackPressedDispatcher getBackPressedDispatcher();
}
