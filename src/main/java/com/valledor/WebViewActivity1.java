package com.valledor;

/**
 * 检验申请页面：与检查申请页面相同，显示传入的网页（url、TITLE）
 */
public class WebViewActivity1 extends WebViewActivity {
}
