/*
 * Empty EventBus marker; a registered WithdrawalsPresenter reacts by auto-refreshing the list.
 */
package com.zw.yixi.ui.mine.withdrawals;

public class WithdrawalsEvent {
}
