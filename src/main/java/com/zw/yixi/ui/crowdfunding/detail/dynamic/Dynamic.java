/*
 * Holds one project update as delivered in a DynamicEntity response, exposed through getters only,
 * with value-based equality. equals and hashCode use every field, so two separate instances built
 * from the same data compare equal and hash alike.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import java.util.ArrayList;

class Dynamic {
    private String avatar;
    private String content;
    private String createdTime;
    private String username;
    private int id;
    private int fundraisId;
    private String title;
    private int type;
    /**
     * Image URLs. DynamicAdapter gives items with a null or empty list the plain row layout, and
     * all others the image row.
     */
    private ArrayList<String> fileImg;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getUsername() {
        return username;
    }

    public int getId() {
        return id;
    }

    public int getFundraisId() {
        return fundraisId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public ArrayList<String> getFileImg() {
        return fileImg;
    }

    /**
     * Accepts only objects of exactly the same class. It then compares the int fields first and
     * each nullable field with a null-safe equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Dynamic dynamic = (Dynamic) o;

        return getId() == dynamic.getId()
                && getFundraisId() == dynamic.getFundraisId()
                && getType() == dynamic.getType()
                && (getAvatar() != null ? getAvatar().equals(dynamic.getAvatar()) : dynamic.getAvatar() == null)
                && (getContent() != null ? getContent().equals(dynamic.getContent()) : dynamic.getContent() == null)
                && (getCreatedTime() != null ? getCreatedTime().equals(dynamic.getCreatedTime()) : dynamic.getCreatedTime() == null)
                && (getUsername() != null ? getUsername().equals(dynamic.getUsername()) : dynamic.getUsername() == null)
                && (getTitle() != null ? getTitle().equals(dynamic.getTitle()) : dynamic.getTitle() == null)
                && (getFileImg() != null ? getFileImg().equals(dynamic.getFileImg()) : dynamic.getFileImg() == null);
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals uses, multiplying by 31 at each step and counting null
        // as 0, so equal objects get equal hashes. int overflow simply wraps around.
        int result = getAvatar() != null ? getAvatar().hashCode() : 0;
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + (getCreatedTime() != null ? getCreatedTime().hashCode() : 0);
        result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
        result = 31 * result + getId();
        result = 31 * result + getFundraisId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + getType();
        result = 31 * result + (getFileImg() != null ? getFileImg().hashCode() : 0);
        return result;
    }
}
