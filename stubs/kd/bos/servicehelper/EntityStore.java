/*
 * Stand-in for the ERP platform's entity persistence: one in-memory store of records by entity
 * name and id, shared by the load, save and operation helpers. Records go in and come out as
 * copies, so a change counts only once it is saved.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;

public class EntityStore {

    private static final Map<String, Map<Long, DynamicObject>> TABLES = new HashMap<>();

    private static Map<Long, DynamicObject> table(String entityName) {
        return TABLES.computeIfAbsent(entityName, name -> new LinkedHashMap<>());
    }

    /**
     * Copies of the records of the entity that meet every filter, in the order they were first
     * saved.
     */
    public static synchronized List<DynamicObject> find(String entityName, QFilter... filters) {
        List<DynamicObject> found = new ArrayList<>();
        for (DynamicObject record : table(entityName).values()) {
            boolean match = true;
            for (QFilter filter : filters) {
                match = match && filter.match(record);
            }
            if (match) {
                found.add(record.copy());
            }
        }
        return found;
    }

    /**
     * A copy of the record of that id, or null.
     */
    public static synchronized DynamicObject findById(String entityName, Object pk) {
        DynamicObject record = pk == null ? null : table(entityName).get(((Number) pk).longValue());
        return record == null ? null : record.copy();
    }

    /**
     * Stores a copy of the object under its id, giving it a new id first when it has none.
     */
    public static synchronized void put(DynamicObject object) {
        if (object.getLong("id") == 0L) {
            object.set("id", DB.genGlobalLongId());
        }
        table(object.getDataEntityType().getName()).put(object.getLong("id"), object.copy());
    }

    /**
     * Removes the records of those ids and returns an empty list, or, when some are not there,
     * removes nothing and returns those ids.
     */
    public static synchronized List<Object> remove(String entityName, Object[] ids) {
        Map<Long, DynamicObject> table = table(entityName);
        List<Object> missing = new ArrayList<>();
        for (Object id : ids) {
            if (id == null || !table.containsKey(((Number) id).longValue())) {
                missing.add(id);
            }
        }
        if (missing.isEmpty()) {
            for (Object id : ids) {
                table.remove(((Number) id).longValue());
            }
        }
        return missing;
    }
}
