/*
 * Keeps an input box to the characters in an allowed set, then shows the figure from
 * GattAttributes.getLength followed by "bytes" and saves the text in the default shared
 * preferences under the given key. All the work happens in afterTextChanged; the other two
 * callbacks do nothing.
 */
package com.quavaria.bluetoothcommunication.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框只保留允许的字符（如16进制字符），把输入的字节数显示出来，并记住输入的内容
 */
public class MyTextWatcher implements TextWatcher {
    private final String mAllowed;
    private final TextView mCountView;
    private final String mKey;
    private final Context mContext;

    public MyTextWatcher(EditText editText, String allowed, TextView countView, String key, Context context) {
        this.mAllowed = allowed;
        this.mCountView = countView;
        this.mKey = key;
        this.mContext = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each call removes only the last character that is not allowed, and the nested call
        // removes the next one. For example, with hex allowed, "1G2H" becomes "1G2", then "12",
        // which is then counted and saved.
        for (int i = s.length() - 1; i >= 0; i--) {
            if (mAllowed.indexOf(s.charAt(i)) < 0) {
                // 删除会再次回调本方法，余下的字符、字节数和保存由那一次处理
                s.delete(i, i + 1);
                return;
            }
        }
        String text = s.toString();
        mCountView.setText(GattAttributes.getLength(text.length()) + "bytes");
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(mKey, text).apply();
    }
}
