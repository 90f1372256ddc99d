// Replaces AutoTouch (com.swipe.utils, not served here): WebViewActivity2 only creates one and calls nothing on it.
package com.swipe.utils;

public class AutoTouch {
}
