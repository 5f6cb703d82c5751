// Stand-in for the WeChat SDK (com.tencent.mm.sdk) used by this app.
package com.tencent.mm.sdk.modelbase;

/** A request sent to WeChat. */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
