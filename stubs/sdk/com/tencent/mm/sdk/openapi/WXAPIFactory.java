/* Stand-in for the WeChat SDK (billing): answers unpaid. sendReq is accepted but no payment happens, and
   handleIntent hands on no answer. Test hook: setTestResponse(errCode) makes handleIntent deliver a BaseResp
   with that errCode (0 = paid); only a test's own call sets it. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static Integer testResponse;

    /** Test hook: errCode that handleIntent delivers from now on; null delivers nothing. */
    public static void setTestResponse(Integer errCode) {
        testResponse = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                return true;
            }

            // The intent is ignored here; the WeChat SDK reads the answer from it.
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (testResponse == null) return false;
                BaseResp resp = new BaseResp();
                resp.errCode = testResponse;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
