/*
 * Stand-in for the ERP platform's filter row: the field it filters on.
 */
package kd.bos.entity.filter;

public class SimpleFilterRow {

    private String fieldName;

    public String getFieldName() {
        return fieldName;
    }
}
