/*
 * Callback for a supporter row's handle button; it receives the supporter bound to that row.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;

public interface SupporterClickListener {

    void onSupporterClicked(Supporter supporter);
}
