package com.zw.yixi.weiget;

/**
 * 标题条目被点击的监听器。
 */
public interface OnTitleItemClickListener {
    /**
     * 当标题条目被点击时被回调。
     * @param item 被点击的标题条目。
     * @param position 被点击的标题条目位置。
     */
    void onItemClick(TitleItem item, int position);
}
