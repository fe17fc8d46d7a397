package app.ui;

import androidx.activity.OnBackPressedDispatcher;

import app.component.ComponentOwner;

public interface BackPressedHost extends ComponentOwner {

    OnBackPressedDispatcher getBackPressedDispatcher();
}
