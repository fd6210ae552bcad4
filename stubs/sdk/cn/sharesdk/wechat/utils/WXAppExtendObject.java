/* Stand-in for ShareSDK's WeChat plug-in (share service): app-extend content of a WeChat message. */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
