/*
 * Callback the list rows use to report which supporter was tapped.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;

public interface SupporterClickListener {
    void onSupporterClick(Supporter supporter);
}
