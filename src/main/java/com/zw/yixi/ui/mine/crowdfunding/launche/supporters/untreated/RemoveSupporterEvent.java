/*
 * EventBus event carrying the order id that the presenter hands to the fragment's removeSupporter.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

public class RemoveSupporterEvent {

    private String supporterId;

    public RemoveSupporterEvent(String supporterId) {
        this.supporterId = supporterId;
    }

    public String getSupporterId() {
        return supporterId;
    }
}
