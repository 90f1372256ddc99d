// Stands in for Baidu OCR's health-card capture screen: the same capture stand-in as CameraActivity.
package com.baidu.ocr.ui.camera;

public class HealthCardCaptureActivity extends CameraActivity {
    @Override
    protected String hint() {
        return "请将健康卡放入框内";
    }
}
