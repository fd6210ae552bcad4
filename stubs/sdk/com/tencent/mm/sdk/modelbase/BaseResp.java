/* Stand-in for the WeChat SDK (billing): WeChat's answer. */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String openId;

    /**
     * Only two codes here; the WeChat SDK also defines ERR_COMM (-1) and others.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
