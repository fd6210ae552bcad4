/* Stand-in for the WeChat SDK (billing): a request to WeChat. */
package com.tencent.mm.sdk.modelbase;

/**
 * No fields here, unlike the WeChat SDK's BaseReq, which carries transaction and openId.
 */
public abstract class BaseReq {
}
