/*
 * Stand-in for the ERP platform's filter condition: its filter rows.
 */
package kd.bos.entity.filter;

import java.util.List;

public class FilterCondition {

    private List<SimpleFilterRow> filterRow;

    public List<SimpleFilterRow> getFilterRow() {
        return filterRow;
    }
}
