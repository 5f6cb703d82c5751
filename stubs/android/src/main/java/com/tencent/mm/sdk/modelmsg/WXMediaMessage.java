// Stand-in for the WeChat SDK (com.tencent.mm.sdk) used by this app.
package com.tencent.mm.sdk.modelmsg;

/** The message shared: title, description, thumbnail bytes and the shared object. */
public class WXMediaMessage {

    /** What a message carries (here only WXWebpageObject). */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
