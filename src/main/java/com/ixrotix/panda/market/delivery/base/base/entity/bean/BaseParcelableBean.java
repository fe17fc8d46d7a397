package com.ixrotix.panda.market.delivery.base.base.entity.bean;

import android.os.Parcelable;

/**
 * <pre>
 *     desc   : 基础parcelable bean
 * </pre>
 */
public abstract class BaseParcelableBean implements Parcelable {

}
