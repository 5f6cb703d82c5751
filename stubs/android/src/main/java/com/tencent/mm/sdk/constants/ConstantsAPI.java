// Stand-in for the WeChat SDK (com.tencent.mm.sdk) used by this app.
package com.tencent.mm.sdk.constants;

/** Request/response type numbers. */
public final class ConstantsAPI {
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
