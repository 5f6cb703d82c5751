package com.zw.yixi.weiget;

/**
 * 图片被点击的监听器。
 */
public interface OnImageClickListener {
    /**
     * 当图片被点击时被调用。
     * @param position 点击的图片的位置。
     */
    void onImageClick(int position);
}
