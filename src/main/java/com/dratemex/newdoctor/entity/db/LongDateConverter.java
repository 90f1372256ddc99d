/*
 * Maps greenDAO Date properties to Long columns holding epoch milliseconds, and back.
 */
package com.dratemex.newdoctor.entity.db;

import java.util.Date;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LongDateConverter implements PropertyConverter<Date, Long> {

    @Override
    public Date convertToEntityProperty(Long databaseValue) {
        // A null column value fails here when unboxing to long.
        return new Date(databaseValue);
    }

    @Override
    public Long convertToDatabaseValue(Date entityProperty) {
        return entityProperty.getTime();
    }
}
