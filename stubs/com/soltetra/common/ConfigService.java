// Stands in for the AnyChat demo's settings store: loads the video settings from the app's preferences
// ("AnyChatConfig", keys named as ConfigEntity's fields), each falling back to ConfigEntity's default.
package com.soltetra.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

public class ConfigService {
    public static ConfigEntity LoadConfig(Context context) {
        ConfigEntity entity = new ConfigEntity();
        SharedPreferences sp = context.getSharedPreferences("AnyChatConfig", Context.MODE_PRIVATE);
        for (Field f : ConfigEntity.class.getFields()) {
            try {
                f.setInt(entity, sp.getInt(f.getName(), f.getInt(entity)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return entity;
    }
}
