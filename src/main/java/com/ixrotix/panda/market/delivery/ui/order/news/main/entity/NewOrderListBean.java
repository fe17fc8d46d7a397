/*
 * Carries one page of waiting orders on top of the base response data: page number, page size,
 * total count and that page's records. The Parcel constructor reads the base part through super,
 * then the four fields in the order writeToParcel writes them, with records rebuilt through
 * NewOrderBean.CREATOR. The list page uses current to choose between replacing and appending, and
 * total for its title.
 */
package com.ixrotix.panda.market.delivery.ui.order.news.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

import java.util.List;

public class NewOrderListBean extends BaseDataBean {

  /**
   * The list page ignores 0, replaces the list on 1 and appends for any other value.
   */
  private int current;

  private int size;

  private int total;

  private List<NewOrderBean> records;

  public NewOrderListBean() { }

  public NewOrderListBean(Parcel in) {
    super(in);
    current = in.readInt();
    size = in.readInt();
    total = in.readInt();
    // If a null list was written, createTypedArrayList returns null here.
    records = in.createTypedArrayList(NewOrderBean.CREATOR);
  }

  public int getCurrent() {
    return current;
  }

  public void setCurrent(int current) {
    this.current = current;
  }

  public int getSize() {
    return size;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public List<NewOrderBean> getRecords() {
    return records;
  }

  public void setRecords(List<NewOrderBean> records) {
    this.records = records;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(current);
    dest.writeInt(size);
    dest.writeInt(total);
    dest.writeTypedList(records);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads only this class's four fields and skips the base part. The parcel must therefore already
   * be positioned past the base data.
   */
  public void readFromParcel(Parcel in) {
    current = in.readInt();
    size = in.readInt();
    total = in.readInt();
    records = in.createTypedArrayList(NewOrderBean.CREATOR);
  }

  public static final Parcelable.Creator<NewOrderListBean> CREATOR = new Parcelable.Creator<NewOrderListBean>() {
    @Override
    public NewOrderListBean createFromParcel(Parcel in) {
      return new NewOrderListBean(in);
    }

    @Override
    public NewOrderListBean[] newArray(int size) {
      return new NewOrderListBean[size];
    }
  };

}
