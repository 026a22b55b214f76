// Stand-in for SmartTable's Column: a titled column whose cells are one field of each row object.
package com.bin.david.form.data.column;

import java.lang.reflect.Field;

public class Column<T> {

    private final String columnName;
    private final String fieldName;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Reads the field named fieldName from the row object, looking in its class and then its
     * superclasses. Throws IllegalArgumentException when no such field exists.
     */
    @SuppressWarnings("unchecked")
    public T getData(Object row) {
        if (row == null) {
            return null;
        }
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return (T) field.get(row);
            } catch (NoSuchFieldException e) {
                // try the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + row.getClass().getName());
    }

    /** The cell text for the row object: the field value as text, "" for null. */
    public String format(Object row) {
        Object value = getData(row);
        return value == null ? "" : String.valueOf(value);
    }
}
