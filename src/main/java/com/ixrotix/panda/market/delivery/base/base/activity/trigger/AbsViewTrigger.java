/*
 * Subclasses keep their data as parcelable state and do their work in apply, which receives the
 * page as a BaseView.
 */
package com.ixrotix.panda.market.delivery.base.base.activity.trigger;

import android.os.Parcelable;

import ui.base.BaseView;

/**
 * An action that travels back with a page's result and is applied to the page that receives it.
 */
public abstract class AbsViewTrigger<T extends Parcelable> implements Parcelable {

    public abstract void apply(BaseView<?> host);
}
