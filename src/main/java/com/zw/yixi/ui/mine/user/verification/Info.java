/*
 * Holds the verification record parsed from the server reply. Only the creation time and the
 * status are read, by the state view in VerificationView.showInfo.
 */
package com.zw.yixi.ui.mine.user.verification;

class Info {

    private String  content;
    private String phone;
    private String    positiveCard;
    private long       createdTime;

    private String lifePhoto;
    private int    id;
    private String    name;
    private long etime;
    private int    status;
    private String oppositeCard;
    private String idCode;

    public long getCreatedTime() {
        return createdTime;
    }

    public int getStatus() {
        return status;
    }
}
