// Stands in for Baidu OCR's capture screen. There is no camera: "拍照" takes the picture that the run or a test
// supplies (supplyImage, or a file already at the caller's "outputFilePath"), writes it to "outputFilePath" and
// hands back RESULT_OK with the caller's "contentType" and the "outputFilePath"; "取消" hands back RESULT_CANCELED.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {
    private static File supplied;

    /** The test's (or the run's) way in: the picture the camera takes next. */
    public static void supplyImage(File image) {
        supplied = image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText(hint());
        Button take = new Button(this);
        take.setText("拍照");
        take.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                capture();
            }
        });
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(hint);
        root.addView(take);
        root.addView(cancel);
        setContentView(root);
    }

    protected String hint() {
        return "请将身份证放入框内";
    }

    private void capture() {
        String out = getIntent().getStringExtra("outputFilePath");
        File source = supplied != null ? supplied : out != null ? new File(out) : null;
        if (source == null || !source.isFile()) {
            Toast.makeText(this, "未拍到照片", Toast.LENGTH_SHORT).show();
            return;
        }
        File target = out != null ? new File(out) : source;
        try {
            if (!target.getAbsoluteFile().equals(source.getAbsoluteFile())) {
                target.getAbsoluteFile().getParentFile().mkdirs();
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("contentType", getIntent().getStringExtra("contentType"));
        data.putExtra("outputFilePath", target.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }
}
