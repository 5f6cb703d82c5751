package com.zw.yixi.ui.mine.withdrawals.bankcard;

/**
 * EventBus event telling CardsController that a new bank card has been added.
 */
public class CardAddedEvent {
}
