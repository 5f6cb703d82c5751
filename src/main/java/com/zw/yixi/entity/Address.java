/*
 * Parcelable shipping-address record holding the ids of the address and its owner, the address
 * text, a contact phone, rname and an isDefault int flag. writeToParcel and the Parcel constructor
 * must write and read the fields in the same order. Android rebuilds instances from a Parcel
 * through CREATOR. equals and hashCode cover all six fields, so two instances are equal only when
 * every field matches.
 */
package com.zw.yixi.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {

  private int id;
  private int uid;
  private String address;
  private String phone;
  private String rname;
  private int isDefault;

  public Address() {
  }

  /**
   * Reads in exactly the order writeToParcel writes: id, uid, address, isDefault, phone, rname.
   * Swapping any two reads would shift every value after them.
   */
  protected Address(Parcel in) {
    id = in.readInt();
    uid = in.readInt();
    address = in.readString();
    isDefault = in.readInt();
    phone = in.readString();
    rname = in.readString();
  }

  public static final Creator<Address> CREATOR = new Creator<Address>() {
    @Override
    public Address createFromParcel(Parcel in) {
      return new Address(in);
    }

    @Override
    public Address[] newArray(int size) {
      return new Address[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeInt(uid);
    dest.writeString(address);
    dest.writeInt(isDefault);
    dest.writeString(phone);
    dest.writeString(rname);
  }

  public int getId() {
    return id;
  }

  public int getUid() {
    return uid;
  }

  public String getAddress() {
    return address;
  }

  public int getIsDefault() {
    return isDefault;
  }

  public void setIsDefault(int isDefault) {
    this.isDefault = isDefault;
  }

  public String getPhone() {
    return phone;
  }

  public String getRname() {
    return rname;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Address address1 = (Address) o;

    if (getId() != address1.getId()) return false;
    if (getUid() != address1.getUid()) return false;
    if (getIsDefault() != address1.getIsDefault()) return false;
    // The strings compare null-safely: two nulls match, but a null and a non-null value do not.
    if (getAddress() != null ? !getAddress().equals(address1.getAddress())
        : address1.getAddress() != null) {
      return false;
    }
    if (getPhone() != null ? !getPhone().equals(address1.getPhone())
        : address1.getPhone() != null) {
      return false;
    }
    return getRname() != null ? getRname().equals(address1.getRname()) : address1.getRname() == null;
  }

  @Override public int hashCode() {
    int result = getId();
    result = 31 * result + getUid();
    result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
    result = 31 * result + getIsDefault();
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    result = 31 * result + (getRname() != null ? getRname().hashCode() : 0);
    return result;
  }
}
