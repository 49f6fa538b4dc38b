/*
 * Stand-in for the ERP platform's operation service, over the in-memory EntityStore. It knows the
 * "delete" operation only.
 */
package kd.bos.servicehelper.operation;

import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.EntityStore;

public class OperationServiceHelper {

    /**
     * Deletes the records of those ids: a success, or a failure that names the ids that are not
     * there, having deleted nothing.
     */
    public static OperationResult executeOperate(String operationKey, String entityNumber, Object[] ids, OperateOption option) {
        if (!"delete".equals(operationKey)) {
            throw new UnsupportedOperationException("operation " + operationKey);
        }
        List<Object> missing = EntityStore.remove(entityNumber, ids);
        if (missing.isEmpty()) {
            return new OperationResult(true, "");
        }
        return new OperationResult(false, entityNumber + " has no record of id " + missing);
    }
}
