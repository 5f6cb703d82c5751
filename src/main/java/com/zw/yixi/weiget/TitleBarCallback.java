package com.zw.yixi.weiget;

/**
 * 标题栏回调接口。
 */
public abstract class TitleBarCallback {
    /**
     * 左侧已点击。
     */
    public void onLeftClick() {
    }

    /**
     * 右侧已点击。
     */
    public void onRightClick() {
    }
}
