// Stand-in for the WeChat SDK (com.tencent.mm.sdk) used by this app.
package com.tencent.mm.sdk.modelmsg;

/** A web page to share. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
