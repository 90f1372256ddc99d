// Stands in for WeChat's request from WeChat to the app (the app's payment screen takes none).
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
