/*
 * One selectable bank: an id sent with the submit and a name shown in the dialog, parcelable so
 * the list survives state saving.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行列表
 * */

class Bank implements Parcelable {

    public static final Parcelable.Creator<Bank> CREATOR = new BankCreator();

    private int id;
    private String bank;

    protected Bank(Parcel in) {
        id = in.readInt();
        bank = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id then name, matching the read order in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(bank);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bank;
    }

    /**
     * Equality and hash use both id and name. AddFragment relies on this through Arrays.equals to
     * skip rebuilding names when the same list is shown again.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bank bank1 = (Bank) o;

        if (getId() != bank1.getId()) return false;
        return getBankName() != null ? getBankName().equals(bank1.getBankName()) : bank1.getBankName() == null;

    }

    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
        return result;
    }
}
