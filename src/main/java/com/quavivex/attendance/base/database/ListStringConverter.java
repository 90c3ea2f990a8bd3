/*
 * ObjectBox property converter between a List<String> entity field and one text column.
 */
package com.quavivex.attendance.base.database;

import io.objectbox.converter.PropertyConverter;

import java.util.Arrays;
import java.util.List;

/**
 * Stores a list of card numbers as one comma-joined text, so a contains() query on it finds any
 * one card. An empty or missing list is stored as null.
 */
public class ListStringConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // "A,B" reads back as the fixed-size list ["A", "B"]: add or remove on it throws, and a
        // value holding a comma comes back split in two.
        return databaseValue == null ? null : Arrays.asList(databaseValue.split(","));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null || entityProperty.isEmpty() ? null : String.join(",", entityProperty);
    }
}
