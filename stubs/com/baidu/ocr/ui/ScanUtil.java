// Stands in for Baidu OCR UI's scan switches that the app sets before opening a capture screen.
package com.baidu.ocr.ui;

public class ScanUtil {
    public static boolean SHOW_HEALTH_CARD;
    public static boolean JUMP_TO_DANGAN;
}
