/*
 * Abstract Parcelable base for models; it fixes describeContents to 0 for every subclass.
 */
package com.ixrotix.panda.market.delivery.base.base.entity.model;

import android.os.Parcelable;

/**
 * <pre>
 *     desc   : 基础parcelable model
 * </pre>
 */
public abstract class BaseParcelableModel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
