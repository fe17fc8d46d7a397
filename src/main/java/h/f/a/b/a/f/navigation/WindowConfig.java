/*
 * Collects window settings through chained setters and writes them in one apply call, so setters
 * take effect only on the next apply. By default the window sits at the bottom, full width and
 * content height, dimmed by 0.6, over a transparent background.
 */
package h.f.a.b.a.f.navigation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.AnimRes;
import androidx.annotation.DrawableRes;

/**
 * Applies layout attributes and a background to a {@link Window}.
 */
public class WindowConfig {

    public Window window;
    public int gravity;
    public int width;
    public int height;
    public float dimAmount;
    public WindowManager.LayoutParams attributes;
    public @AnimRes
    int windowAnimations;
    public Drawable backgroundDrawable;
    @DrawableRes
    public int backgroundResId;

    public WindowConfig(Window window) {
        this.window = window;

        this.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        this.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.dimAmount = 0.6f;
        // The window's own attributes object is captured once here and changed in place by apply.
        this.attributes = this.window.getAttributes();
        this.backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
    }

    public WindowConfig setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public WindowConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public WindowConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public WindowConfig setBackgroundResId(@DrawableRes int resId) {
        this.backgroundResId = resId;
        return this;
    }

    public WindowConfig setWindowAnimations(@AnimRes int windowAnimations) {
        this.windowAnimations = windowAnimations;
        return this;
    }

    public Window apply() {
        WindowManager.LayoutParams layoutParams = this.attributes;
        layoutParams.gravity = this.gravity;
        layoutParams.width = this.width;
        layoutParams.height = this.height;
        layoutParams.dimAmount = this.dimAmount;
        // Written on every apply, so an unset value of 0 replaces any animation style the window
        // already had.
        layoutParams.windowAnimations = this.windowAnimations;
        window.setAttributes(layoutParams);

        // A resource id takes precedence over backgroundDrawable; without one the transparent
        // default from the constructor is used.
        if (backgroundResId != 0) {
            window.setBackgroundDrawableResource(backgroundResId);
        } else {
            window.setBackgroundDrawable(this.backgroundDrawable);
        }
        return window;
    }
}
