/*
 * Tests the AR database helper directly on the ar route. It covers id generation, a single insert,
 * a batch insert and a query over t_ar_invoicenobill. A fresh global id serves as the entry id, so
 * the query sees only this test's rows.
 */
package kd.fi.ar.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.fi.arapcommon.consts.DBRouteConst;

class DbInvokerTest {

    private static final String INSERT = "insert into t_ar_invoicenobill (fid, finvoiceno, fbillentryid) values (?, ?, ?)";

    private static List<String> numbers(long entryId) {
        List<String> numbers = new ArrayList<>();
        // The DataSet is closed by try-with-resources. Sorting by finvoiceno fixes the list order
        // the assertion compares.
        try (DataSet ds = DbInvoker.queryDataSet("test", DBRouteConst.AR,
                "select finvoiceno from t_ar_invoicenobill where fbillentryid = " + entryId + " order by finvoiceno")) {
            for (Row row : ds) {
                numbers.add(row.getString("finvoiceno"));
            }
        }
        return numbers;
    }

    @Test
    void statementsBatchesAndQueriesRunOnTheRoute() {
        long entryId = DbInvoker.genGlobalLongId();
        // Only checks that a table id differs from the global id just drawn.
        assertNotEquals(entryId, DbInvoker.genLongId("t_ar_invoicenobill"));
        DbInvoker.execute(DBRouteConst.AR, INSERT, new Object[]{DbInvoker.genLongId("t_ar_invoicenobill"), "A", entryId});
        int[] counts = DbInvoker.executeBatch(DBRouteConst.AR, INSERT, Arrays.asList(
                new Object[]{DbInvoker.genLongId("t_ar_invoicenobill"), "B", entryId},
                new Object[]{DbInvoker.genLongId("t_ar_invoicenobill"), "C", entryId}));
        // Each batch row inserts one row, so the counts are 1 and 1.
        assertArrayEquals(new int[]{1, 1}, counts);
        assertEquals(Arrays.asList("A", "B", "C"), numbers(entryId));
    }
}
