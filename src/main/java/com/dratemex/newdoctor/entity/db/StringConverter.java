/*
 * greenDAO calls convertToDatabaseValue when saving and convertToEntityProperty when loading. Both
 * pass null straight through; otherwise fastjson turns the list into a JSON array string and back.
 */
package com.dratemex.newdoctor.entity.db;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 字符串列表(照片等)与数据库中一列文本互转，以JSON数组存入
 */
public class StringConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // A null column yields a null list, not an empty one.
        if (databaseValue == null) {
            return null;
        }
        return JSON.parseArray(databaseValue, String.class);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // An empty list is stored as "[]" and reads back as an empty list, which keeps it distinct
        // from null.
        if (entityProperty == null) {
            return null;
        }
        return JSON.toJSONString(entityProperty);
    }
}
