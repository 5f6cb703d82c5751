/*
 * Data for one followed project in the list response. The row reads title, image URLs, raised
 * cash, supporter count and content; the click handler reads the event id.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import java.util.ArrayList;

/**
 * 关注项目数据类
 */
class Project {
    private int eventId;
    private String title;
    private ArrayList<String> fileImg;
    private double beenCash;
    private String content;
    private double goalCosh;
    private int days_remaining;
    private String createdTime;
    private int support;

    public int getSupport() {
        return support;
    }

    public double getBeenCash() {
        return beenCash;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public int getEventId() {
        return eventId;
    }

    public ArrayList<String> getFileImg() {
        return fileImg;
    }
}
