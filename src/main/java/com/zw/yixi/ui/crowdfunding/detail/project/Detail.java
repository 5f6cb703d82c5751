/*
 * Holds one crowdfunding project's detail as delivered in the detail response, with value equality
 * so the presenter can skip rebinding a reload that brought nothing new. Apart from isFav, every
 * field is only read through its getter. isFav alone has a setter, which the presenter uses to
 * flip the favorite state after a favorite request succeeds. equals and hashCode cover the same
 * set of fields, so a field added to one must be added to the other, or equal objects could hash
 * differently.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import java.util.ArrayList;

class Detail {

    private String username;
    private String avatar;
    private int id;
    private int support;
    private double goalCosh;// 目标金额
    private int goalDay;// 目标天数
    private int isEnd;// 0 进行中，非 0 已结束
    private String createdTime;// 创建时间
    private double beenCash;// 已得到的金额
    private int plNum;
    private int favNum;
    private int relayNum;
    private int readNum;// 阅读数量
    private String title;
    private String content;
    /**
     * Typed as Object, so equality and hashing depend on whatever runtime type the response parser
     * puts here.
     */
    private Object funds;
    private String freight;// 邮费
    private int reportNum;// 举报次数
    private String deliveryTime;// 运送时间
    private int days_remaining;// 剩余天数
    /**
     * DetailModel takes the first entry as the source of the share thumbnail; a null or empty list
     * falls through to the default thumbnail.
     */
    private ArrayList<String> fileImg;
    /**
     * The presenter treats 1 as favorited and only ever sets it back to 1 or 0 when toggling.
     */
    private int isFav;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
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

    public int getGoalDay() {
        return goalDay;
    }

    /**
     * The presenter only opens the support dialog while this is 0.
     */
    public int getIsEnd() {
        return isEnd;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public double getBeenCash() {
        return beenCash;
    }

    public int getPlNum() {
        return plNum;
    }

    public int getFavNum() {
        return favNum;
    }

    public int getRelayNum() {
        return relayNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Object getFunds() {
        return funds;
    }

    public String getFreight() {
        return freight;
    }

    public int getReportNum() {
        return reportNum;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public int getDaysRemaining() {
        return days_remaining;
    }

    public ArrayList<String> getFileImg() {
        return fileImg;
    }

    public int getIsFav() {
        return isFav;
    }

    /**
     * The only mutator; the presenter calls it after a favorite request succeeds, so the shown
     * state changes without refetching the detail.
     */
    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    /**
     * Compares every field, and the presenter relies on this to decide whether a freshly loaded
     * detail differs from the one on screen. The getClass check makes a subclass instance never
     * equal to a Detail.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Detail detail = (Detail) o;

        if (getId() != detail.getId()) return false;
        if (getSupport() != detail.getSupport()) return false;
        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches hashCode working on the raw bits.
        if (Double.compare(detail.getGoalCosh(), getGoalCosh()) != 0) return false;
        if (getGoalDay() != detail.getGoalDay()) return false;
        if (getIsEnd() != detail.getIsEnd()) return false;
        if (Double.compare(detail.getBeenCash(), getBeenCash()) != 0) return false;
        if (getPlNum() != detail.getPlNum()) return false;
        if (getFavNum() != detail.getFavNum()) return false;
        if (getRelayNum() != detail.getRelayNum()) return false;
        if (getReadNum() != detail.getReadNum()) return false;
        if (getReportNum() != detail.getReportNum()) return false;
        if (getDaysRemaining() != detail.getDaysRemaining()) return false;
        if (getIsFav() != detail.getIsFav()) return false;
        // Reference fields count as equal when both are null or when equals holds on them.
        if (getUsername() != null ? !getUsername().equals(detail.getUsername())
            : detail.getUsername() != null) {
            return false;
        }
        if (getAvatar() != null ? !getAvatar().equals(detail.getAvatar())
            : detail.getAvatar() != null) {
            return false;
        }
        if (getCreatedTime() != null ? !getCreatedTime().equals(detail.getCreatedTime())
            : detail.getCreatedTime() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(detail.getTitle()) : detail.getTitle() != null) {
            return false;
        }
        if (getContent() != null ? !getContent().equals(detail.getContent())
            : detail.getContent() != null) {
            return false;
        }
        if (getFunds() != null ? !getFunds().equals(detail.getFunds()) : detail.getFunds() != null) {
            return false;
        }
        if (getFreight() != null ? !getFreight().equals(detail.getFreight())
            : detail.getFreight() != null) {
            return false;
        }
        if (getDeliveryTime() != null ? !getDeliveryTime().equals(detail.getDeliveryTime())
            : detail.getDeliveryTime() != null) {
            return false;
        }
        // List equality goes element by element in order, so the same images in another order make
        // the details differ.
        return getFileImg() != null ? getFileImg().equals(detail.getFileImg())
            : detail.getFileImg() == null;
    }

    /**
     * Folds the same fields as equals, multiplying the running value by 31 before adding each
     * field's hash and using 0 for null references. Overflow just wraps, as int arithmetic does in
     * Java, and never throws.
     */
    @Override public int hashCode() {
        int result;
        long temp;
        result = getUsername() != null ? getUsername().hashCode() : 0;
        result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
        result = 31 * result + getId();
        result = 31 * result + getSupport();
        // A double is hashed from its 64-bit pattern by XORing the high half into the low half and
        // keeping the low 32 bits: 1.0 has bits 0x3FF0000000000000, the XOR gives
        // 0x3FF000003FF00000, and the cast keeps 0x3FF00000.
        temp = Double.doubleToLongBits(getGoalCosh());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + getGoalDay();
        result = 31 * result + getIsEnd();
        result = 31 * result + (getCreatedTime() != null ? getCreatedTime().hashCode() : 0);
        temp = Double.doubleToLongBits(getBeenCash());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + getPlNum();
        result = 31 * result + getFavNum();
        result = 31 * result + getRelayNum();
        result = 31 * result + getReadNum();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + (getFunds() != null ? getFunds().hashCode() : 0);
        result = 31 * result + (getFreight() != null ? getFreight().hashCode() : 0);
        result = 31 * result + getReportNum();
        result = 31 * result + (getDeliveryTime() != null ? getDeliveryTime().hashCode() : 0);
        result = 31 * result + getDaysRemaining();
        result = 31 * result + (getFileImg() != null ? getFileImg().hashCode() : 0);
        result = 31 * result + getIsFav();
        return result;
    }
}
