/*
 * Stand-in for the ERP platform's query filter. Only "=" is known: a field equals the value,
 * numbers compare by value and a referenced object by its id. Conditions joined with and must all
 * hold.
 */
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

    private final List<Object[]> conditions = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        if (!"=".equals(cp)) {
            throw new UnsupportedOperationException("operator " + cp);
        }
        conditions.add(new Object[]{property, value});
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter and(QFilter filter) {
        conditions.addAll(filter.conditions);
        return this;
    }

    /**
     * Whether the object meets every condition of this filter.
     */
    public boolean match(DynamicObject object) {
        for (Object[] condition : conditions) {
            Object field = object.get((String) condition[0]);
            if (field instanceof DynamicObject) {
                field = ((DynamicObject) field).getPkValue();
            }
            Object value = condition[1];
            boolean equal = field instanceof Number && value instanceof Number
                    ? new BigDecimal(field.toString()).compareTo(new BigDecimal(value.toString())) == 0
                    : Objects.equals(field, value);
            if (!equal) {
                return false;
            }
        }
        return true;
    }
}
