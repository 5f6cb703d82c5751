/*
 * A single comment read from a comments response; it exposes only the author name and avatar, the
 * text, the creation time and the attached image URLs.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import java.util.ArrayList;

class Comment {

    private int uid;
    private String username;
    private String avatar;
    private String content;
    private String createdTime;
    /**
     * May be null or empty; CommentAdapter checks both cases before it picks the image layout.
     */
    private ArrayList<String> fileImg;
    private int id;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public ArrayList<String> getFileImg() {
        return fileImg;
    }
}
