/*
 * Carries the form values from AddModel into the add-reward request. Type 1 uses all fields; for
 * other types, price and num keep their default of 0, and AddRewardApi sends them only for type 1.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

class RewardParams {
    private int projectId;
    private int num;
    private String description;
    private int type;
    /**
     * Parsed amount, always above 0 for entity rewards because the presenter rejects anything
     * smaller.
     */
    private double price;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
