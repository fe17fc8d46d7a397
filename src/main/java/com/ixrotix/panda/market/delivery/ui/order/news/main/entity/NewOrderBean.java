/*
 * Holds one waiting order as shown in a list row: identifiers, a platform code, display strings
 * such as distance, duration, tip, currency and arrival time, an int flag, and a nested address.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order, with the address last. Any field added or moved must change both methods
 * together, or values land in the wrong fields.
 */
package com.ixrotix.panda.market.delivery.ui.order.news.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.bean.BaseParcelableBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.AddressBean;

public class NewOrderBean extends BaseParcelableBean {

  /**
   * The list page copies this string to the clipboard. It is separate from the numeric orderId.
   */
  private String orderSn;

  private String orderIdentification;

  /**
   * The list page matches accept and reject results to this row by this id.
   */
  private long orderId;

  private AddressBean address;

  private String duration;

  private String distance;

  /**
   * Kept as a string next to distance; nothing here parses it as a number.
   */
  private String distanceNumber;

  private String currency;

  private String tip;

  private String estimatedArrivalTimeStr;

  private String location;

  private int orderPlatform;

  /**
   * Stored as an int rather than a boolean; its values are not checked here.
   */
  private int isTobaccoAlcohol;

  /**
   * Built this way, numeric fields are 0 and object fields are null.
   */
  public NewOrderBean() { }

  public NewOrderBean(Parcel in) {
    distance = in.readString();
    estimatedArrivalTimeStr = in.readString();
    location = in.readString();
    orderId = in.readLong();
    orderIdentification = in.readString();
    orderSn = in.readString();
    tip = in.readString();
    currency = in.readString();
    orderPlatform = in.readInt();
    isTobaccoAlcohol = in.readInt();
    duration = in.readString();
    distanceNumber = in.readString();
    // Passes AddressBean's class loader so the nested object can be rebuilt. A null address
    // written by writeParcelable reads back as null.
    address = in.readParcelable(AddressBean.class.getClassLoader());
  }

  public String getDistance() {
    return distance;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public String getEstimatedArrivalTimeStr() {
    return estimatedArrivalTimeStr;
  }

  public void setEstimatedArrivalTimeStr(String estimatedArrivalTimeStr) {
    this.estimatedArrivalTimeStr = estimatedArrivalTimeStr;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public long getOrderId() {
    return orderId;
  }

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }

  public String getOrderIdentification() {
    return orderIdentification;
  }

  public void setOrderIdentification(String orderIdentification) {
    this.orderIdentification = orderIdentification;
  }

  public String getOrderSn() {
    return orderSn;
  }

  public void setOrderSn(String orderSn) {
    this.orderSn = orderSn;
  }

  public String getTip() {
    return tip;
  }

  public void setTip(String tip) {
    this.tip = tip;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public int getOrderPlatform() {
    return orderPlatform;
  }

  public void setOrderPlatform(int orderPlatform) {
    this.orderPlatform = orderPlatform;
  }

  public int getIsTobaccoAlcohol() {
    return isTobaccoAlcohol;
  }

  public void setIsTobaccoAlcohol(int isTobaccoAlcohol) {
    this.isTobaccoAlcohol = isTobaccoAlcohol;
  }

  public String getDuration() {
    return duration;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public String getDistanceNumber() {
    return distanceNumber;
  }

  public void setDistanceNumber(String distanceNumber) {
    this.distanceNumber = distanceNumber;
  }

  public AddressBean getAddress() {
    return address;
  }

  public void setAddress(AddressBean address) {
    this.address = address;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(distance);
    dest.writeString(estimatedArrivalTimeStr);
    dest.writeString(location);
    dest.writeLong(orderId);
    dest.writeString(orderIdentification);
    dest.writeString(orderSn);
    dest.writeString(tip);
    dest.writeString(currency);
    dest.writeInt(orderPlatform);
    dest.writeInt(isTobaccoAlcohol);
    dest.writeString(duration);
    dest.writeString(distanceNumber);
    // Written last to match the constructor's read order.
    dest.writeParcelable(address, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android calls createFromParcel, which goes to the Parcel constructor. newArray only allocates
   * an array whose slots are null.
   */
  public static final Parcelable.Creator<NewOrderBean> CREATOR = new Parcelable.Creator<NewOrderBean>() {
    @Override
    public NewOrderBean createFromParcel(Parcel in) {
      return new NewOrderBean(in);
    }

    @Override
    public NewOrderBean[] newArray(int size) {
      return new NewOrderBean[size];
    }
  };

}
