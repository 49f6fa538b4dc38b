/*
 * Stand-in for the ERP platform's data loading service, over the in-memory EntityStore. Loads
 * return copies of the whole records; the select list is not applied.
 */
package kd.bos.servicehelper;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(new MainEntityType(entityName));
    }

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return EntityStore.find(entityName, filters).toArray(new DynamicObject[0]);
    }

    /**
     * The first record that meets the filters, or null.
     */
    public static DynamicObject loadSingle(String entityName, String selectProperties, QFilter[] filters) {
        return first(EntityStore.find(entityName, filters));
    }

    /**
     * The record of that id, or null.
     */
    public static DynamicObject loadSingle(Object pk, String entityName) {
        return EntityStore.findById(entityName, pk);
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entityName) {
        return EntityStore.findById(entityName, pk);
    }

    public static DynamicObject loadSingleFromCache(String entityName, QFilter[] filters) {
        return first(EntityStore.find(entityName, filters));
    }

    private static DynamicObject first(List<DynamicObject> found) {
        return found.isEmpty() ? null : found.get(0);
    }
}
