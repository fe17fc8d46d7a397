/*
 * Base screen that acts as its own click listener. setClickListeners registers this on the given
 * views, and onDestroy calls onPostDestroy after the platform destroy.
 */
package com.ixrotix.panda.market.delivery.base.base.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ViewUtils;

/**
 * Base of every screen: click registration, closing the page and the destroy hook.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public void setClickListeners(View... views) {
        ViewUtils.setOnClickListener(this, views);
    }

    /**
     * Closes the page.
     */
    public void handleBackPress() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // super runs first, so onPostDestroy sees an activity that is already destroyed.
        super.onDestroy();
        onPostDestroy();
    }

    /**
     * Runs after the page is destroyed.
     */
    public void onPostDestroy() {
    }
}
