/*
 * Callback that a row uses to report which supporter was tapped.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;

public interface SupporterClickListener {
    void onSupporterClick(Supporter supporter);
}
