/*
 * Checks the results of platform operations.
 */
package kd.fi.arapcommon.helper;

import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;

public class OperationHelper {

    /**
     * 校验操作结果，失败时抛出业务异常
     * @param result 操作结果
     */
    public static void assertResult(OperationResult result) {
        if (!result.isSuccess()) {
            throw new KDBizException(result.getMessage());
        }
    }
}
