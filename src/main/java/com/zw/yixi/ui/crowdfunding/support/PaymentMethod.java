/*
 * Entry of the payment list: an icon resource, a display name, and a type. The presenter checks
 * the type on submit, and type 1 runs the WeChat install check.
 */
package com.zw.yixi.ui.crowdfunding.support;

class PaymentMethod {
    private int iconRes;
    private String name;
    private int type;

    PaymentMethod() {
        super();
    }

    PaymentMethod(int iconRes, String name, int type) {
        this.iconRes = iconRes;
        this.name = name;
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
