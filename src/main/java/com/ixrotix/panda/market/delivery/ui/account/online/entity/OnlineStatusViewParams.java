/*
 * Parcelable arguments for the online-status dialog: an order count and a status flag. They come
 * from a constructor, setters or a Parcel. writeToParcel appends the two ints after whatever the
 * base class writes.
 */
package com.ixrotix.panda.market.delivery.ui.account.online.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

/**
 * 在线状态ViewParams
 */
public class OnlineStatusViewParams extends BaseViewParams {
  public int orderCount;
  public int onlineStatus;

  /**
   * orderCount keeps its default of 0 here.
   */
  public OnlineStatusViewParams(final int onlineStatus) {
    this.onlineStatus = onlineStatus;
  }

  public OnlineStatusViewParams(final int orderCount, final int onlineStatus) {
    this.orderCount = orderCount;
    this.onlineStatus = onlineStatus;
  }

  public OnlineStatusViewParams(final Parcel in) {
    orderCount = in.readInt();
    onlineStatus = in.readInt();
  }

  public int getOrderCount() {
    return orderCount;
  }

  /**
   * 是否在线
   */
  public int getOnlineStatus() {
    return onlineStatus;
  }

  public void setOrderCount(final int orderCount) {
    this.orderCount = orderCount;
  }

  public void setOnlineStatus(final int onlineStatus) {
    this.onlineStatus = onlineStatus;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    // orderCount is written before onlineStatus, and the Parcel constructor reads them in that
    // same order.
    dest.writeInt(this.orderCount);
    dest.writeInt(this.onlineStatus);
  }

  /**
   * Android uses this creator to rebuild the params from a Parcel, through the Parcel constructor.
   */
  public static final Parcelable.Creator<OnlineStatusViewParams> CREATOR = new Parcelable.Creator<OnlineStatusViewParams>() {
    @Override
    public OnlineStatusViewParams createFromParcel(final Parcel source) {
      return new OnlineStatusViewParams(source);
    }

    @Override
    public OnlineStatusViewParams[] newArray(final int size) {
      return new OnlineStatusViewParams[size];
    }
  };
}
