/*
 * Tests writing receivable entry amounts back to sales orders and sales contracts. The tests check
 * which entries are written, how a failed reply is handled for each operation, and when an
 * exception from the dispatch service is swallowed. Receivable entries point at one-entry core
 * bills through their bill and entry ids. Results are read back as that core entry's
 * invoicedamount.
 */
package kd.fi.ar.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

class InvoicePlanAmtWriteBackHelperTest {

    /** A core bill of the entity with one entry, saved; returns that entry's id and the bill id. */
    private static long[] coreBill(String entityName) {
        DynamicObject bill = BusinessDataServiceHelper.newDynamicObject(entityName);
        DynamicObject entry = new DynamicObject(() -> "entry");
        // The id is set before saving so the receivable entries can refer to it as
        // corebillentryid.
        entry.set("id", DB.genGlobalLongId());
        bill.getDynamicObjectCollection("entry").add(entry);
        SaveServiceHelper.save(new DynamicObject[]{bill});
        return new long[]{bill.getLong("id"), entry.getLong("id")};
    }

    private static BigDecimal invoiced(String entityName, long[] core) {
        return BusinessDataServiceHelper.loadSingle(core[0], entityName).getDynamicObjectCollection("entry").get(0)
                .getBigDecimal("invoicedamount");
    }

    private static DynamicObject receivable(String billTypeNumber) {
        DynamicObject billType = BusinessDataServiceHelper.newDynamicObject("bos_billtype");
        billType.set("number", billTypeNumber);
        DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("ar_finarbill");
        // The receivable itself is never saved, so it gets its id directly.
        bill.set("id", DB.genGlobalLongId());
        bill.set("billtype", billType);
        return bill;
    }

    private static void addEntry(DynamicObject bill, String coreBillType, long[] core, String amount) {
        DynamicObject entry = new DynamicObject(() -> "entry");
        entry.set("id", DB.genGlobalLongId());
        entry.set("e_corebilltype", coreBillType);
        entry.set("corebillid", core[0]);
        entry.set("corebillentryid", core[1]);
        entry.set("e_recamount", new BigDecimal(amount));
        bill.getDynamicObjectCollection("entry").add(entry);
    }

    @Test
    void writeBackSalAddsQualifyingEntryAmountsToOrdersAndContracts() {
        long[] order = coreBill("sm_salorder");
        long[] contract = coreBill("conm_salcontract");
        DynamicObject bill = receivable("arfin_project_BT_S");
        addEntry(bill, "sm_salorder", order, "100.50");
        addEntry(bill, "conm_salcontract", contract, "30");
        // The zero amount adds nothing. The sm_delivery entry and the entry id 0 are skipped, and
        // the standard bill type's 1000 is ignored, so the order ends at exactly 100.50.
        addEntry(bill, "sm_salorder", order, "0");
        addEntry(bill, "sm_delivery", order, "7");
        addEntry(bill, "sm_salorder", new long[]{order[0], 0L}, "9");
        DynamicObject other = receivable("arfin_standard_BT_S");
        addEntry(other, "sm_salorder", order, "1000");

        InvoicePlanAmtWriteBackHelper.writeBackSal("SAVE", new DynamicObject[]{bill, other});

        // assertEquals on BigDecimal compares scale too, so the stored amount must keep two
        // decimals.
        assertEquals(new BigDecimal("100.50"), invoiced("sm_salorder", order));
        assertEquals(new BigDecimal("30"), invoiced("conm_salcontract", contract));
    }

    @Test
    void failedReplyThrowsForSaveAndIsToleratedForAudit() {
        long[] order = coreBill("sm_salorder");
        DynamicObject bill = receivable("arfin_project_BT_S");
        addEntry(bill, "sm_salorder", order, "5");
        // An entry id one past the real one names no entry in the order, so the reply for this
        // call fails.
        addEntry(bill, "sm_salorder", new long[]{order[0], order[1] + 1}, "6");

        assertThrows(KDBizException.class, () -> InvoicePlanAmtWriteBackHelper.writeBackSal("SAVE", new DynamicObject[]{bill}));
        InvoicePlanAmtWriteBackHelper.writeBackSal("AUDIT", new DynamicObject[]{bill});
        // compareTo ignores scale. The amount stays zero after both calls, so even the valid 5 was
        // not written.
        assertEquals(0, BigDecimal.ZERO.compareTo(invoiced("sm_salorder", order)));
    }

    @Test
    void callThatThrowsIsSwallowedUnlessConfiguredToShow() {
        List<Map<String, Object>> params = Collections.singletonList(
                InvoicePlanAmtWriteBackHelper.buildWbSalParams("sm_salorder", 1L, 2L, 3L, 4L, BigDecimal.ONE));
        try (MockedStatic<DispatchServiceHelper> dispatch = Mockito.mockStatic(DispatchServiceHelper.class)) {
            // Every dispatch call throws. Without the property, the SAVE call below returns
            // normally.
            dispatch.when(() -> DispatchServiceHelper.invokeBizService(anyString(), anyString(), anyString(), anyString(), any(Object[].class)))
                    .thenThrow(new IllegalStateException("service down"));
            InvoicePlanAmtWriteBackHelper.invokeWriteBackService("SAVE", params);
            // Setting this system property to TRUE makes SAVE rethrow as a KDBizException carrying
            // the cause's message, while UNAUDIT still returns normally.
            System.setProperty("show_writeBackSal_error", "TRUE");
            try {
                KDBizException error = assertThrows(KDBizException.class,
                        () -> InvoicePlanAmtWriteBackHelper.invokeWriteBackService("SAVE", params));
                assertEquals(true, error.getMessage().contains("service down"));
                InvoicePlanAmtWriteBackHelper.invokeWriteBackService("UNAUDIT", params);
            } finally {
                // Cleared in finally so later tests see the default, swallowing behaviour.
                System.clearProperty("show_writeBackSal_error");
            }
        }
    }
}
