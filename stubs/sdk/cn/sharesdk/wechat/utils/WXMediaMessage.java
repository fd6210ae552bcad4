/* Stand-in for ShareSDK's WeChat plug-in (share service): a message from WeChat. */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
