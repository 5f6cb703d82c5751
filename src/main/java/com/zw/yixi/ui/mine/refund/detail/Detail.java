/*
 * Holds four read-only strings (username, content, creation time, title) and gives them value
 * semantics: equals and hashCode both cover every field, and a null field matches only another
 * null.
 */
package com.zw.yixi.ui.mine.refund.detail;

/**
 * No setter or constructor is declared here, so each getter returns whatever its field holds,
 * which is null by default.
 */
class Detail {
    private String username;
    private String content;
    private String createdTime;
    private String title;

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a Detail. Fields
     * are then compared in order, stopping at the first mismatch.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Detail detail = (Detail) o;

        if (getUsername() != null ? !getUsername().equals(detail.getUsername())
            : detail.getUsername() != null) {
            return false;
        }
        if (getContent() != null ? !getContent().equals(detail.getContent())
            : detail.getContent() != null) {
            return false;
        }
        if (getCreatedTime() != null ? !getCreatedTime().equals(detail.getCreatedTime())
            : detail.getCreatedTime() != null) {
            return false;
        }
        return getTitle() != null ? getTitle().equals(detail.getTitle())
            : detail.getTitle() == null;
    }

    /**
     * Combines the field hashes with multiplier 31 and uses 0 for null, so equal objects hash
     * equally. With only the title set, to a string hashing to h, the result is h.
     */
    @Override public int hashCode() {
        int result = getUsername() != null ? getUsername().hashCode() : 0;
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + (getCreatedTime() != null ? getCreatedTime().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }
}
