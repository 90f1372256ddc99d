// Stands in for WeChat's answer to a request: errCode 0 paid, -2 cancelled by the user, -1 failed.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
}
