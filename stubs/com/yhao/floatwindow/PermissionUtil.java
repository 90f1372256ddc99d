// Replaces FloatWindow's PermissionUtil (com.yhao.floatwindow, not served here): whether the app may show windows
// over other apps, as Android reports it.
package com.yhao.floatwindow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtil {
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
