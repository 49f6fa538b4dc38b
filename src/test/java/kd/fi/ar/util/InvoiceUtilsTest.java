/*
 * Tests the invoice-number utilities. The tests cover trimming long number lists, adding and
 * removing numbers of a bill entry, and replacing the rows of invoices with rollback on failure.
 * They also cover querying by bill or entry id, the bill-list hyperlink that shows the number
 * form, and deleting exact rows. Bill and entry ids come from fresh global ids, so each test reads
 * only its own rows.
 */
package kd.fi.ar.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.list.BillList;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class InvoiceUtilsTest {

    private static String repeat(String piece, int times) {
        // Joins the copies with commas: ten 8-digit pieces give 89 characters.
        return String.join(",", Collections.nCopies(times, piece));
    }

    @Test
    void limitInvoiceKeepsShortTextAndCutsLongTextUnder2000() {
        String shortText = repeat("12345678", 10);
        assertEquals(shortText, InvoiceUtils.limitInvoice(shortText));

        // The text already holds ..., and it comes back as the part up to and including it,
        // although the whole text is 2707 characters.
        String cutBefore = "1,2,3..." + repeat("12345678", 300);
        assertEquals("1,2,3...", InvoiceUtils.limitInvoice(cutBefore));

        // The text is 2013 characters. The result keeps 399 pieces, 1994 characters, plus ...,
        // 1997 in all; one more piece would make 2002.
        String longText = repeat("1234", 401) + ",12345678";
        String limited = InvoiceUtils.limitInvoice(longText);
        assertEquals(repeat("1234", 399) + "...", limited);
        assertTrue(limited.length() <= 2000);
    }

    private static long[] bill() {
        return new long[]{DB.genGlobalLongId(), DB.genGlobalLongId()};
    }

    /** Runs handleInvoiceNo for bill ids[0] and its entry ids[1]. */
    private static void handle(long[] ids, String... keysAndValues) {
        // Neither the bill nor the entry is saved; only their ids are used.
        DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("ar_finarbill");
        bill.set("id", ids[0]);
        DynamicObject entry = new DynamicObject(() -> "entry");
        entry.set("id", ids[1]);
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Keys used are addInvoiceNo, addInvoiceCode and removeInvoiceNo.
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        InvoiceUtils.handleInvoiceNo(bill, map, entry);
    }

    @Test
    void handleInvoiceNoRemovesByCommaSpaceAndAddsOneNumber() {
        long[] ids = bill();
        handle(ids, "addInvoiceNo", "A", "addInvoiceCode", "C1");
        // Each add call adds exactly one number, so three calls give A, B and C.
        handle(ids, "addInvoiceNo", "B");
        handle(ids, "addInvoiceNo", "C");
        assertEquals(new HashSet<>(Arrays.asList("A", "B", "C")), InvoiceUtils.queryInvoiceData(0L, ids[1]));

        // Removal splits on a comma followed by a space, so A, B removes two numbers.
        handle(ids, "removeInvoiceNo", "A, B");
        assertEquals(Collections.singleton("C"), InvoiceUtils.queryInvoiceData(0L, ids[1]));
        // C,D has no space, so it is one number that matches nothing, and C stays.
        handle(ids, "removeInvoiceNo", "C,D");
        assertEquals(Collections.singleton("C"), InvoiceUtils.queryInvoiceData(0L, ids[1]));
        // Removing and adding in one call leaves only E, read back here by the bill id.
        handle(ids, "removeInvoiceNo", "C", "addInvoiceNo", "E");
        assertEquals(Collections.singleton("E"), InvoiceUtils.queryInvoiceData(ids[0], 0L));
    }

    private static Object[] row(long invoiceId, long entryId, String invoiceNo) {
        // Row layout is id, number, code, invoice id, the entry id twice, the entity name and a
        // timestamp.
        return new Object[]{DB.genGlobalLongId(), invoiceNo, "code", invoiceId, entryId, entryId, "ar_finarbill", new Date()};
    }

    @Test
    void handleInvoiceNoReplacesRowsOfInvoicesAndRollsBackWhenAnInsertFails() {
        long invoice = DB.genGlobalLongId();
        long entry = DB.genGlobalLongId();
        // An empty id set only inserts. Passing the invoice id next replaces its two rows with N3.
        InvoiceUtils.handleInvoiceNo(Collections.emptySet(), Arrays.asList(row(invoice, entry, "N1"), row(invoice, entry, "N2")));
        InvoiceUtils.handleInvoiceNo(Collections.singleton(invoice), Collections.singletonList(row(invoice, entry, "N3")));
        assertEquals(Collections.singleton("N3"), InvoiceUtils.queryInvoiceData(0L, entry));

        Object[] first = row(invoice, entry, "N4");
        Object[] duplicate = row(invoice, entry, "N5");
        // The second row reuses the first row's id, so its insert fails. The delete of the
        // invoice's rows is undone with it, leaving N3.
        duplicate[0] = first[0];
        List<Object[]> failing = Arrays.asList(first, duplicate);
        assertThrows(RuntimeException.class, () -> InvoiceUtils.handleInvoiceNo(Collections.singleton(invoice), failing));
        assertEquals(Collections.singleton("N3"), InvoiceUtils.queryInvoiceData(0L, entry));
    }

    @Test
    void queryInvoiceDataPrefersTheBillIdAndGivesNullForNothing() {
        long[] first = bill();
        long[] second = bill();
        handle(first, "addInvoiceNo", "F1");
        handle(second, "addInvoiceNo", "S1");
        // The bill id wins when both ids are given, so the second bill's entry is ignored.
        assertEquals(Collections.singleton("F1"), InvoiceUtils.queryInvoiceData(first[0], second[1]));
        // An unknown bill id, or a null bill id with entry 0, gives null rather than an empty set.
        assertNull(InvoiceUtils.queryInvoiceData(DB.genGlobalLongId(), 0L));
        assertNull(InvoiceUtils.queryInvoiceData(null, 0L));

        // Ids whose low 32 bits are zero are still found, by bill id and by entry id alike.
        long[] lowBitsZero = {1L << 32, 2L << 32};
        handle(lowBitsZero, "addInvoiceNo", "Z1");
        assertEquals(Collections.singleton("Z1"), InvoiceUtils.queryInvoiceData(lowBitsZero[0], 0L));
        assertEquals(Collections.singleton("Z1"), InvoiceUtils.queryInvoiceData(null, lowBitsZero[1]));
    }

    private static List<FormShowParameter> click(BillList billList, boolean isHeadInvoice) {
        List<FormShowParameter> shown = new ArrayList<>();
        HyperLinkClickArgs args = new HyperLinkClickArgs(new HyperLinkClickEvent(billList));
        // The consumer collects what would be shown instead of a form opening.
        InvoiceUtils.billListInVoiceHyperLinkClick(shown::add, args, isHeadInvoice);
        // The event is cancelled on every click, including when nothing is shown.
        assertTrue(args.isCancel());
        return shown;
    }

    @Test
    void hyperLinkClickShowsTheNumbersOfTheHeadOrTheEntry() {
        long[] ids = bill();
        handle(ids, "addInvoiceNo", "H1");
        BillList billList = new BillList();
        // Head mode looks numbers up by the focused row's primary key.
        billList.setFocusRowPkId(ids[0]);
        List<FormShowParameter> shown = click(billList, true);
        assertEquals(1, shown.size());
        assertEquals(InvoiceUtils.INVOICENOBILL_FORM, shown.get(0).getFormId());
        assertEquals(ShowType.Modal, shown.get(0).getOpenStyle().getShowType());
        assertEquals(Collections.singleton("H1"), shown.get(0).getCustomParams().get(InvoiceUtils.INVOICEDATA));

        ListSelectedRow selected = new ListSelectedRow();
        selected.setEntryPrimaryKeyValue(ids[1]);
        billList.setCurrentSelectedRowInfo(selected);
        // Entry mode uses the selected row's entry key. The focus now points at an unknown id, so
        // head mode shows nothing.
        billList.setFocusRowPkId(DB.genGlobalLongId());
        assertEquals(Collections.singleton("H1"), click(billList, false).get(0).getCustomParams().get(InvoiceUtils.INVOICEDATA));
        assertTrue(click(billList, true).isEmpty());
    }

    @Test
    void deleteInvoiceDataRemovesOnlyExactEntryNumberAndInvoice() {
        long invoice = DB.genGlobalLongId();
        long entry = DB.genGlobalLongId();
        InvoiceUtils.handleInvoiceNo(Collections.emptySet(), Arrays.asList(row(invoice, entry, "D1"), row(invoice, entry, "D2")));
        // Rows are entry, number, invoice. The second row names invoice + 1, so D2 does not match
        // exactly and stays.
        InvoiceUtils.deleteInvoiceData(Arrays.asList(new Object[]{entry, "D1", invoice}, new Object[]{entry, "D2", invoice + 1}));
        assertEquals(Collections.singleton("D2"), InvoiceUtils.queryInvoiceData(0L, entry));
    }
}
