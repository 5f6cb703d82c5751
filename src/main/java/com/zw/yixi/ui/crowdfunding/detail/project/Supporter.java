/*
 * One entry of the supporters list, as parsed from a supporter page response. Its id and uid
 * fields have no getters.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

class Supporter {

    private String username;
    private String avatar;
    private double price;
    private int id;
    private int uid;
    private String createdTime;
    private String description;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public double getPrice() {
        return price;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDescription() {
        return description;
    }
}
