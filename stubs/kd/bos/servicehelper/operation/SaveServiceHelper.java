/*
 * Stand-in for the ERP platform's save service, over the in-memory EntityStore.
 */
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.EntityStore;

public class SaveServiceHelper {

    /**
     * Stores the objects; one without an id is given a new one.
     */
    public static void save(DynamicObject[] dataEntities) {
        for (DynamicObject dataEntity : dataEntities) {
            EntityStore.put(dataEntity);
        }
    }

    public static void update(DynamicObject dataEntity) {
        EntityStore.put(dataEntity);
    }
}
