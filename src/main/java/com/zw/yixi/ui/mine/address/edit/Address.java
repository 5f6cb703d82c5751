/*
 * Receipt address record. It is both the source of the save request and the payload of the detail
 * response. Its region parts are int codes, taken from the codes chosen in the region picker. An
 * id of 0 marks an address that has not been stored yet.
 */
package com.zw.yixi.ui.mine.address.edit;

class Address {

    /**
     * Positive for a stored address; AddAddressApi chooses the edit endpoint and sends this id
     * only when it is above 0.
     */
    private int id;
    private int uid;
    private String address;
    private int province;
    private int city;
    /**
     * 0 when no area was picked, and in that case no area key is sent on save.
     */
    private int area;
    private int country;
    /**
     * Int flag passed through unchanged as the isDefault parameter.
     */
    private int isDefault;
    private String phone;
    private String rname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    /**
     * Compares every field, ints first and then the three strings. Two unsaved addresses with the
     * same content are equal, since both have id 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Address address1 = (Address) o;

        if (getId() != address1.getId()) return false;
        if (getUid() != address1.getUid()) return false;
        if (getProvince() != address1.getProvince()) return false;
        if (getCity() != address1.getCity()) return false;
        if (getArea() != address1.getArea()) return false;
        if (getCountry() != address1.getCountry()) return false;
        if (getIsDefault() != address1.getIsDefault()) return false;
        // A null string matches only another null, and a non-null string is compared with equals.
        if (getAddress() != null ? !getAddress().equals(address1.getAddress()) : address1.getAddress() != null)
            return false;
        if (getPhone() != null ? !getPhone().equals(address1.getPhone()) : address1.getPhone() != null)
            return false;
        return getRname() != null ? getRname().equals(address1.getRname()) : address1.getRname() == null;
    }

    @Override
    public int hashCode() {
        // Folds the same ten fields that equals compares as result*31 + field, with null strings
        // counting as 0, so equal addresses get equal hashes. With id 2 and uid 3, the first two
        // steps give 2 and then 65; the remaining steps may wrap around on int overflow.
        int result = getId();
        result = 31 * result + getUid();
        result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
        result = 31 * result + getProvince();
        result = 31 * result + getCity();
        result = 31 * result + getArea();
        result = 31 * result + getCountry();
        result = 31 * result + getIsDefault();
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        result = 31 * result + (getRname() != null ? getRname().hashCode() : 0);
        return result;
    }
}
