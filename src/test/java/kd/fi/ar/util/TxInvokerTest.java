/*
 * Checks that a joined scope marking rollback undoes its whole outer transaction, while a
 * requiresNew scope inside it and a plain scope that closes normally both commit.
 */
package kd.fi.ar.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import kd.bos.db.tx.TXHandle;
import kd.fi.arapcommon.consts.DBRouteConst;

class TxInvokerTest {

    private static void insert(long entryId, String invoiceNo) {
        DbInvoker.execute(DBRouteConst.AR, "insert into t_ar_invoicenobill (fid, finvoiceno, fbillentryid) values (?, ?, ?)",
                new Object[]{DbInvoker.genGlobalLongId(), invoiceNo, entryId});
    }

    @Test
    void joinedScopeRollsBackTheWholeTransactionAndANewOneCommitsOnItsOwn() {
        long entryId = DbInvoker.genGlobalLongId();
        try (TXHandle outer = TxInvoker.required("outer")) {
            insert(entryId, "OUTER");
            try (TXHandle joined = TxInvoker.required()) {
                insert(entryId, "JOINED");
                // The mark reaches the outer transaction, so the OUTER and JOINED rows are both
                // undone when outer closes.
                joined.markRollback();
            }
            // This scope closes, and so commits, before outer rolls back, which is why OWN is
            // expected as the only row left.
            try (TXHandle own = TxInvoker.requiresNew("own")) {
                insert(entryId, "OWN");
            }
        }
        assertEquals(Collections.singleton("OWN"), InvoiceUtils.queryInvoiceData(0L, entryId));

        long committed = DbInvoker.genGlobalLongId();
        try (TXHandle tx = TxInvoker.required("commit")) {
            insert(committed, "KEPT");
        }
        assertEquals(Collections.singleton("KEPT"), InvoiceUtils.queryInvoiceData(0L, committed));
        // An entry id that has no rows is expected to give null, not an empty set.
        assertNull(InvoiceUtils.queryInvoiceData(0L, DbInvoker.genGlobalLongId()));
    }
}
