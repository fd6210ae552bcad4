/* Stand-in for ShareSDK's one-key share sheet (share service): no share service here, so the setters keep
   nothing and show() shows nothing. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String url) {
    }

    public void setImageData(Bitmap bitmap) {
    }

    public void setUrl(String url) {
    }

    public void setCallback(PlatformActionListener listener) {
    }

    /**
     * Unlike ShareSDK, this opens no share sheet.
     */
    public void show(Context context) {
    }
}
