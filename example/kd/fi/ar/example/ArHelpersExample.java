/*
 * Does the host's part for the AR helpers: fills the platform stand-ins with a small set of data,
 * then runs the accrual, write-back and invoice-number flows and prints what comes back.
 */
package kd.fi.ar.example;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.list.BillList;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.ar.helper.BadDebtAccrualHelper;
import kd.fi.ar.helper.InvoicePlanAmtWriteBackHelper;
import kd.fi.ar.util.InvoiceUtils;

public class ArHelpersExample {

    /**
     * Runs three scenarios in order. The invoice scenario reuses the receivable bill and its entry
     * saved by the write-back scenario.
     */
    public static void main(String[] args) {
        // Accounting periods 2026-01 to 2027-12 of one period type.
        DynamicObject periodType = save(BusinessDataServiceHelper.newDynamicObject("bd_periodtype"));
        // Ends holding the twelfth period of the first year, because the ternary below keeps the
        // old value for every other period. It is therefore non-null after the loops.
        DynamicObject current = null;
        for (int year = 2026; year <= 2027; year++) {
            for (int number = 1; number <= 12; number++) {
                DynamicObject period = BusinessDataServiceHelper.newDynamicObject("bd_period");
                period.set("periodtype", periodType);
                period.set("periodyear", year);
                period.set("periodnumber", number);
                period.set("isadjustperiod", false);
                // %02d pads the period number to two digits, so period 1 is named with 01.
                period.set("name", String.format("%d-%02d", year, number));
                save(period);
                current = year == 2026 && number == 12 ? period : current;
            }
        }
        // From the twelfth period, the helper tests show monthly giving period 1 of the next year
        // and quarterly giving its period 3.
        DynamicObject monthly = BadDebtAccrualHelper.getNextAccrualPeriod(current.getLong("id"), "month");
        DynamicObject quarterly = BadDebtAccrualHelper.getNextAccrualPeriod(current.getLong("id"), "quarter");
        System.out.println("current period " + current.getString("name") + ", next monthly " + monthly.getString("name")
                + ", next quarterly " + quarterly.getString("name"));

        // A pending accrual record for the next monthly period, a preparation bill of it, then the cancel.
        DynamicObject org = BusinessDataServiceHelper.newDynamicObject("bos_org");
        org.set("name", "Org A");
        save(org);
        // The helper tests show the third argument stored as preperiod and the sixth as
        // listperiod. Here they are the current period and the monthly period's name.
        BadDebtAccrualHelper.insertNextPeriodBadDebtAccrue(org.getLong("id"), monthly.getLong("id"), current.getLong("id"),
                1L, true, monthly.getString("name"), 1L);
        DynamicObject prepareBill = BusinessDataServiceHelper.newDynamicObject("ar_baddebtpreparebill");
        prepareBill.set("org", org.getLong("id"));
        prepareBill.set("period", monthly.getLong("id"));
        // A bill for the same org and period, so the cancel has a bill to delete.
        save(prepareBill);
        printAccruals("after insert", org, monthly);
        // With true, the helper tests show both the preparation bills and the accrual record
        // deleted, so the second print counts zero of each.
        BadDebtAccrualHelper.cancelAccrual(org, monthly, true);
        printAccruals("after cancel", org, monthly);

        // A project sales receivable written back to its sales order.
        DynamicObject salOrder = BusinessDataServiceHelper.newDynamicObject("sm_salorder");
        // The entry gets an explicit global id so the receivable entry can refer to it as
        // corebillentryid.
        DynamicObject salEntry = new DynamicObject(() -> "entry");
        salEntry.set("id", DB.genGlobalLongId());
        salOrder.getDynamicObjectCollection("entry").add(salEntry);
        save(salOrder);
        DynamicObject billType = BusinessDataServiceHelper.newDynamicObject("bos_billtype");
        // The write-back tests show receivables of this project bill type written back, while a
        // standard bill type number is ignored.
        billType.set("number", "arfin_project_BT_S");
        DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("ar_finarbill");
        bill.set("billtype", billType);
        DynamicObject entry = new DynamicObject(() -> "entry");
        entry.set("id", DB.genGlobalLongId());
        entry.set("e_corebilltype", "sm_salorder");
        entry.set("corebillid", salOrder.getLong("id"));
        entry.set("corebillentryid", salEntry.getLong("id"));
        entry.set("e_recamount", new BigDecimal("300.00"));
        bill.getDynamicObjectCollection("entry").add(entry);
        save(bill);
        // The 300.00 is added to the linked order entry's invoicedamount. Per the write-back
        // tests, a failed reply makes SAVE throw.
        InvoicePlanAmtWriteBackHelper.writeBackSal("SAVE", new DynamicObject[]{bill});
        // Reloaded through the data service so the printed amount is the stored one, not
        // salOrder's copy.
        DynamicObject written = BusinessDataServiceHelper.loadSingle(salOrder.getPkValue(), "sm_salorder");
        System.out.println("sales order entry invoiced amount: "
                + written.getDynamicObjectCollection("entry").get(0).getBigDecimal("invoicedamount"));

        // An invoice number added to the bill's entry, read back, and opened from the bill list.
        Map<String, String> invoice = new HashMap<>();
        invoice.put("addInvoiceNo", "INV-0001");
        invoice.put("addInvoiceCode", "C-01");
        // Adds one number for the entry. The code travels in its own key.
        InvoiceUtils.handleInvoiceNo(bill, invoice, entry);
        // A bill id of 0 makes the query go by the entry id. The tests show a nonzero bill id is
        // preferred when both are given.
        System.out.println("invoice numbers of the entry: " + InvoiceUtils.queryInvoiceData(0L, entry.getLong("id")));
        BillList billList = new BillList();
        // Head mode, chosen by true below, looks the numbers up through this focused row key.
        billList.setFocusRowPkId(bill.getPkValue());
        // The consumer receives the form show parameter in place of a form being opened. The tests
        // show the click event is cancelled.
        InvoiceUtils.billListInVoiceHyperLinkClick(parameter -> System.out.println("form shown: " + parameter.getFormId()
                + " " + parameter.getOpenStyle().getShowType() + " " + parameter.getCustomParams()),
                new HyperLinkClickArgs(new HyperLinkClickEvent(billList)), true);
    }

    /**
     * Saves the one object and returns it so its generated id can be read afterward.
     */
    private static DynamicObject save(DynamicObject object) {
        SaveServiceHelper.save(new DynamicObject[]{object});
        return object;
    }

    private static void printAccruals(String when, DynamicObject org, DynamicObject period) {
        // Both filters must hold, restricting each count to the given org and period.
        QFilter[] filters = {new QFilter("org", "=", org.getPkValue()), new QFilter("period", "=", period.getPkValue())};
        System.out.println(when + ": accrual records " + BusinessDataServiceHelper.load("ar_baddebtaccrue", "id", filters).length
                + ", preparation bills " + BusinessDataServiceHelper.load("ar_baddebtpreparebill", "id", filters).length);
    }
}
