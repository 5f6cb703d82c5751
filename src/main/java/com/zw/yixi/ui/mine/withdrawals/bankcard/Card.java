/*
 * Bank card record filled from the card list response; it is Serializable because CardsView puts
 * the card picked for deletion into its saved state bundle. Only id, sid name and id number are
 * read here.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

class Card implements java.io.Serializable {

    private int id;
    private String name;
    private String phone;
    private String idNumber;
    private int sid;
    private String sidName;
    private String bankName;
    private int isDefault;

    public String getSidName() {
        return sidName;
    }

    public int getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
