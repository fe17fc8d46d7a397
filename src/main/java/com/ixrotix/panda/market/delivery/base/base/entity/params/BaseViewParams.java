/*
 * Abstract base for view parameters passed between screens; its writeToParcel writes nothing, so
 * subclasses calling super add no bytes before their own fields.
 */
package com.ixrotix.panda.market.delivery.base.base.entity.params;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 *     desc   : 基础view参数
 * </pre>
 */
public abstract class BaseViewParams extends BaseParcelableModel {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
