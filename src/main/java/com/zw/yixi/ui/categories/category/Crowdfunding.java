/*
 * Holds one project from a page response. Nothing in the class assigns its private fields; the
 * list rows and the click handler read them through the getters.
 */
package com.zw.yixi.ui.categories.category;

import java.util.ArrayList;

public class Crowdfunding {
    private int id;
    private String username;
    private String avatar;
    private String title;
    private int support;
    private String createdTime;
    private int days_remaining;
    /**
     * Raised so far; CrowdfundingViewHolder divides it by goalCosh to get the progress percentage.
     */
    private double beenCash;
    private double goalCosh;
    private ArrayList<String> fileImg;
    private ArrayList<String> tag;
    private String content;
    private int isTop;
    private int isHot;
    private int goalDay;

    public int getId() {
        return id;
    }

    public int getSupport() {
        return support;
    }

    public double getGoalCosh() {
        return goalCosh;
    }

    public double getBeenCash() {
        return beenCash;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getFileImg() {
        return fileImg;
    }
}
