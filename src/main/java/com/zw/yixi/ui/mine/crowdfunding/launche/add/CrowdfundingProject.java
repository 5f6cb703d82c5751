/*
 * Holds the values of one project form; CrowdfundingAddFragment.buildProject fills every field
 * except selectedIds after validating the input, and the getters return them unchanged.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import java.util.ArrayList;

class CrowdfundingProject {

    private String projectName;
    /**
     * Greater than zero when built by buildProject, which rejects zero or below.
     */
    private int categoryId;
    /**
     * At most two decimals, parsed from the amount field.
     */
    private double targetAmount;
    /**
     * Set to 3 by buildProject when the form's days field was blank.
     */
    private int days;
    /**
     * Kept as text; buildProject only checks that it has at least two characters.
     */
    private String freight;
    private String deliveryTime;
    private String description;
    /**
     * Stores the list it is given, so later changes to that list show here too.
     */
    private ArrayList<String> photoPaths;
    /**
     * Stays null unless setSelectedIds is called; buildProject does not set it.
     */
    private ArrayList<Integer> selectedIds;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public double getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(double targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public ArrayList<String> getPhotoPaths() {
        return photoPaths;
    }

    public void setPhotoPaths(ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
    }

    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(ArrayList<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }
}
