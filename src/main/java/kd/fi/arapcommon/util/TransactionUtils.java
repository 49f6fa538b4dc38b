/*
 * Runs work inside a transaction scope that joins the caller's transaction or begins one. A
 * failure marks the transaction for rollback and is rethrown.
 */
package kd.fi.arapcommon.util;

import java.util.function.Consumer;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;

public class TransactionUtils {

    /**
     * 在事务中执行
     * @param tag 事务标识
     * @param action 事务内执行的逻辑
     */
    public static void runInTransaction(String tag, Consumer<TXHandle> action) {
        try (TXHandle tx = TX.required(tag)) {
            try {
                action.accept(tx);
            } catch (Exception e) {
                tx.markRollback();
                throw e;
            }
        }
    }
}
