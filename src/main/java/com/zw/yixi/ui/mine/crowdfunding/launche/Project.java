/*
 * One project from the list response; of its many fields only id, title, content and fileImg have
 * getters here, and the list screen reads those.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import java.util.ArrayList;

public class Project {
    private int active;
    private String avatar; // 作者头像
    private double beenCash; // 已众筹的钱
    private String content; // 简介
    private String createdTime;
    private int days_remaining;
    private String deliveryTime; //发货时间
    private int etime; // 众筹结束时间
    private int favNum; // 收藏数量
    private ArrayList<String> fileImg; // 标题图
    private String freight; //邮费
    private Object funds;
    private double goalCosh; //多少钱
    private int goalDay; //多少天内多筹到钱
    private int id;
    private String isEnd; //是否结束
    private int isHot;
    private String isRepay; //是否回报
    private int isTop;
    private int plNum; //评论数量
    private int readNum; // 阅读数
    private int relayNum; //转发量
    private int reportNum; // 举报量
    private int sid; //分类id
    private String sidName; //分类名称
    private int support;
    private Object tag;
    private String title; // 标题
    private String username; //作者名

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, so any change the caller makes shows up in this project.
     */
    public ArrayList<String> getFileImg() {
        return fileImg;
    }
}
