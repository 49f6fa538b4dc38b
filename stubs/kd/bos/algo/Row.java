/*
 * Stand-in for the ERP platform's data set row: the values of one row by column name, in any case.
 */
package kd.bos.algo;

import java.util.Map;

public class Row {

    private final Map<String, Object> values;

    public Row(Map<String, Object> values) {
        this.values = values;
    }

    public String getString(String field) {
        Object value = values.get(field.toLowerCase());
        return value == null ? null : value.toString();
    }
}
