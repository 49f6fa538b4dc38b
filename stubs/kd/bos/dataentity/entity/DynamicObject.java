/*
 * Stand-in for the ERP platform's data object: the field values of one record of an entity type.
 * Unset numbers read 0, unset booleans false, and an unset collection is created empty on first
 * read so that rows can be added to it.
 */
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicObject {

    private final IDataEntityType dataEntityType;

    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(IDataEntityType dataEntityType) {
        this.dataEntityType = dataEntityType;
    }

    public IDataEntityType getDataEntityType() {
        return dataEntityType;
    }

    public Object getPkValue() {
        return values.get("id");
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public String getString(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }

    public int getInt(String name) {
        Object value = values.get(name);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public long getLong(String name) {
        Object value = values.get(name);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public boolean getBoolean(String name) {
        return Boolean.TRUE.equals(values.get(name));
    }

    public BigDecimal getBigDecimal(String name) {
        Object value = values.get(name);
        return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) values.get(name);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        return (DynamicObjectCollection) values.computeIfAbsent(name, key -> new DynamicObjectCollection());
    }

    /**
     * A deep copy: rows and referenced objects are copied too, so a change to the copy leaves
     * this object as it is.
     */
    public DynamicObject copy() {
        DynamicObject copy = new DynamicObject(dataEntityType);
        values.forEach((name, value) -> {
            if (value instanceof DynamicObjectCollection) {
                DynamicObjectCollection rows = new DynamicObjectCollection();
                ((DynamicObjectCollection) value).forEach(row -> rows.add(row.copy()));
                value = rows;
            } else if (value instanceof DynamicObject) {
                value = ((DynamicObject) value).copy();
            }
            copy.values.put(name, value);
        });
        return copy;
    }
}
