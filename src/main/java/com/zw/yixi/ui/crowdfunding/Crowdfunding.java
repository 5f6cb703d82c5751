/*
 * Holds one crowdfunding project from the list response: creator, text, images, funding figures
 * and days remaining. Getters are read-only; the view holder reads them to fill a row, and the
 * item click listener reads the id and title to open the details screen.
 */
package com.zw.yixi.ui.crowdfunding;

import java.util.ArrayList;

public class Crowdfunding {

    private String avatar;
    private String content;
    /**
     * Read through getDaysRemaining and shown in the row's countdown text.
     */
    private int days_remaining;
    private String username;
    private int id;
    private int support;
    private double goalCosh;
    private double beenCash;
    private String title;
    /**
     * Image URLs for the row's preview strip; null or empty hides the strip, and at most four are
     * loaded.
     */
    private ArrayList<String> fileImg;
    private ArrayList<String> tag;
    private int goalDay;
    private String createdTime;
    private int isTop;
    private int isHot;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getDaysRemaining() {
        return days_remaining;
    }

    public String getUsername() {
        return username;
    }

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
