/*
 * Stand-in for the ERP platform's rule condition, as read from its JSON.
 */
package kd.bos.entity.botp;

import kd.bos.entity.filter.FilterCondition;

public class CRCondition {

    private FilterCondition filterCondition;

    public FilterCondition getFilterCondition() {
        return filterCondition;
    }
}
