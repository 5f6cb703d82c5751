/*
 * Holds one search hit as a project with an id, title, support count, raised and goal amounts and
 * image paths, read by the list row and by detail navigation; the remaining fields have no getter
 * here.
 */
package com.zw.yixi.ui.search;

import java.util.ArrayList;

class Result {

    private int id;
    private int support;
    private String title;
    private double beenCash;
    private double goalCosh;
    private int days_remaining;
    private int isTop;
    private int isHot;
    private String content;
    private String createdTime;
    private String username;
    private String avatar;
    /**
     * May be null or empty; the row holder checks both and shows only the first path.
     */
    private ArrayList<String> fileImg;
    private ArrayList<String> tag;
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
