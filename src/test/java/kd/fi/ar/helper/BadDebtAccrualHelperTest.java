/*
 * Tests the bad-debt accrual helper. The tests cover the next accrual period for each frequency,
 * inserting and cancelling accrual records with their preparation bills, building aging-group
 * column names, and checking aging scheme rules against where bill fields sit. Each test saves its
 * own rows through the local save helper and reads results back with filtered loads. Only the
 * failing-delete test replaces the operation service, and only within a Mockito static mock.
 */
package kd.fi.ar.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.arapcommon.report.acctage.AcctageGroup;

class BadDebtAccrualHelperTest {

    /**
     * Arguments alternate field name and value, so an odd count fails with
     * ArrayIndexOutOfBoundsException on the last name. The object is returned after saving so
     * callers can read its generated id.
     */
    private static DynamicObject save(String entityName, Object... fieldsAndValues) {
        DynamicObject object = BusinessDataServiceHelper.newDynamicObject(entityName);
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            object.set((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        SaveServiceHelper.save(new DynamicObject[]{object});
        return object;
    }

    /** Periods 2026-01 to 2027-12 of a new period type, with an adjustment period stored first as 2027-01. */
    private static DynamicObject periodType() {
        DynamicObject type = save("bd_periodtype");
        // This period is saved before the ordinary ones, so a lookup by year and number alone
        // would meet it first. The next-period tests rely on the helper passing over it.
        save("bd_period", "periodtype", type, "periodyear", 2027, "periodnumber", 1, "isadjustperiod", true, "name", "adjust");
        for (int year = 2026; year <= 2027; year++) {
            for (int number = 1; number <= 12; number++) {
                save("bd_period", "periodtype", type, "periodyear", year, "periodnumber", number, "isadjustperiod", false,
                        "name", year + "-" + number);
            }
        }
        return type;
    }

    private static DynamicObject next(DynamicObject type, int year, int number, String frequency) {
        // Both filters must hold. They exclude the adjustment period and periods of any other type
        // that share the year and number.
        DynamicObject current = BusinessDataServiceHelper.loadSingleFromCache("bd_period", new QFilter[]{
                new QFilter("periodtype", "=", type.getPkValue()).and("isadjustperiod", "=", false),
                new QFilter("periodyear", "=", year).and("periodnumber", "=", number)});
        return BadDebtAccrualHelper.getNextAccrualPeriod(current.getLong("id"), frequency);
    }

    @Test
    void nextAccrualPeriodFollowsEachFrequencyAndRollsOverTheYear() {
        DynamicObject type = periodType();
        // Monthly steps one period, so period 5 gives period 6.
        assertEquals("2026-6", next(type, 2026, 5, "month").getString("name"));
        // Quarterly goes to the next quarter end. Period 2 gives 3, and period 3, already a
        // quarter end, gives 6 rather than itself.
        assertEquals("2026-3", next(type, 2026, 2, "quarter").getString("name"));
        assertEquals("2026-6", next(type, 2026, 3, "quarter").getString("name"));
        // From period 12 the search crosses into the following year. Quarterly lands on its period
        // 3, and semiannual on its period 6.
        assertEquals("2027-3", next(type, 2026, 12, "quarter").getString("name"));
        assertEquals("2026-12", next(type, 2026, 6, "semiannual").getString("name"));
        assertEquals("2027-6", next(type, 2026, 12, "semiannual").getString("name"));
        // Yearly goes to the year-end period: period 5 gives 12 of the same year, and period 12
        // gives 12 of the next year.
        assertEquals("2026-12", next(type, 2026, 5, "year").getString("name"));
        assertEquals("2027-12", next(type, 2026, 12, "year").getString("name"));
    }

    @Test
    void nextAccrualPeriodSkipsAdjustmentPeriodsAndOtherPeriodTypes() {
        // This first type only adds same-named periods of another type to the data. The result
        // must belong to the second type and must not be the adjustment period, which is named
        // adjust.
        periodType();
        DynamicObject type = periodType();
        DynamicObject next = next(type, 2026, 12, "month");
        assertEquals("2027-1", next.getString("name"));
        assertEquals(type.getPkValue(), next.getDynamicObject("periodtype").getPkValue());
    }

    private static DynamicObject[] accruals(long orgId, long periodId) {
        return BusinessDataServiceHelper.load("ar_baddebtaccrue", "id,accrualstatus",
                new QFilter[]{new QFilter("org", "=", orgId), new QFilter("period", "=", periodId)});
    }

    private static DynamicObject[] prepareBills(long orgId, long periodId) {
        return BusinessDataServiceHelper.load("ar_baddebtpreparebill", "id",
                new QFilter[]{new QFilter("org", "=", orgId), new QFilter("period", "=", periodId)});
    }

    @Test
    void insertReplacesPendingRecordsOfTheOrgAndPeriod() {
        long org = save("bos_org").getLong("id");
        long period = save("bd_period").getLong("id");
        // An empty accrualstatus marks a pending record that an insert may replace.
        save("ar_baddebtaccrue", "org", org, "period", period, "accrualstatus", "");
        BadDebtAccrualHelper.insertNextPeriodBadDebtAccrue(org, period, 1L, 2L, true, "2026-6", 3L);
        // The second insert differs only in its third argument. The assertions below show that
        // argument stored as preperiod, and the sixth stored as listperiod.
        BadDebtAccrualHelper.insertNextPeriodBadDebtAccrue(org, period, 4L, 2L, true, "2026-6", 3L);

        DynamicObject[] records = accruals(org, period);
        // One record with status 0 and preperiod 4 is left. Each insert therefore replaced the
        // earlier pending record rather than adding one.
        assertEquals(1, records.length);
        assertEquals("0", records[0].getString("accrualstatus"));
        assertEquals(4L, records[0].getLong("preperiod"));
        assertEquals("2026-6", records[0].getString("listperiod"));
    }

    @Test
    void insertRefusesWhenThePeriodIsAccruedAndSavesNothing() {
        long org = save("bos_org").getLong("id");
        long period = save("bd_period").getLong("id");
        save("ar_baddebtaccrue", "org", org, "period", period, "accrualstatus", "0");
        save("ar_baddebtaccrue", "org", org, "period", period, "accrualstatus", "1");

        // A record with status 1 for the org and period makes the insert throw. The count stays 2,
        // so the pending record with status 0 is not removed either.
        assertThrows(KDBizException.class,
                () -> BadDebtAccrualHelper.insertNextPeriodBadDebtAccrue(org, period, 1L, 2L, true, "p", 3L));
        assertEquals(2, accruals(org, period).length);
    }

    @Test
    void cancelAccrualDeletesBillsAndThenDeletesOrResetsTheRecord() {
        DynamicObject org = save("bos_org", "name", "org");
        DynamicObject period = save("bd_period", "name", "p");
        long orgId = org.getLong("id");
        long periodId = period.getLong("id");
        save("ar_baddebtaccrue", "org", orgId, "period", periodId, "accrualstatus", "1");
        save("ar_baddebtpreparebill", "org", orgId, "period", periodId);
        save("ar_baddebtpreparebill", "org", orgId, "period", periodId);

        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is captured to check the helper's log line naming the org, period id, period
        // name and delete flag. The finally block restores it even when the call throws.
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            BadDebtAccrualHelper.cancelAccrual(org, period, false);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString(StandardCharsets.UTF_8).contains("删除的组织：org，期间id：" + periodId + "，期间名称：p，是否删计提记录：false"));
        assertEquals(0, prepareBills(orgId, periodId).length);
        // With false, the accrual record survives and its status goes back from 1 to 0.
        assertEquals("0", accruals(orgId, periodId)[0].getString("accrualstatus"));

        // A new bill is added so the second cancel, with true, has a bill to delete as well as the
        // record.
        save("ar_baddebtpreparebill", "org", orgId, "period", periodId);
        BadDebtAccrualHelper.cancelAccrual(org, period, true);
        assertEquals(0, prepareBills(orgId, periodId).length);
        assertEquals(0, accruals(orgId, periodId).length);
    }

    @Test
    void cancelAccrualThrowsWhenTheDeleteFails() {
        DynamicObject org = save("bos_org", "name", "org");
        DynamicObject period = save("bd_period", "name", "p");
        save("ar_baddebtpreparebill", "org", org.getLong("id"), "period", period.getLong("id"));
        try (MockedStatic<OperationServiceHelper> operations = Mockito.mockStatic(OperationServiceHelper.class)) {
            // Within this block every executeOperate returns a failed result whose message is
            // locked.
            operations.when(() -> OperationServiceHelper.executeOperate(anyString(), anyString(), any(), any()))
                    .thenReturn(new OperationResult(false, "locked"));
            KDBizException error = assertThrows(KDBizException.class, () -> BadDebtAccrualHelper.cancelAccrual(org, period, true));
            // The failed result's message becomes the KDBizException message unchanged.
            assertEquals("locked", error.getMessage());
        }
        // The bill is still there because the mocked operation deleted nothing.
        assertEquals(1, prepareBills(org.getLong("id"), period.getLong("id")).length);
    }

    @Test
    void agingGroupColumnsAreColumnMajorForStandardColumnsOnly() {
        // qty is dropped and the two standard columns are kept. Each kept column is followed by
        // every group in order, giving column-major names such as standard_amt_g1. LinkedHashSet
        // keeps the input order the assertion depends on.
        List<String> cols = BadDebtAccrualHelper.getAgingGroupCols(new LinkedHashSet<>(Arrays.asList("standard_amt", "qty", "standard_loc")),
                Arrays.asList(new AcctageGroup("g1"), new AcctageGroup("g2")));
        assertEquals(Arrays.asList("standard_amt_g1", "standard_amt_g2", "standard_loc_g1", "standard_loc_g2"), cols);
    }

    private static MainEntityType billType() {
        MainEntityType bill = new MainEntityType("ar_finarbill");
        // Each property's nested lambda names its owning entity: entry for e_material, planentity
        // for planduedate, and the bill head itself for billno.
        bill.addProperty("e_material", () -> () -> "entry");
        bill.addProperty("planduedate", () -> () -> "planentity");
        bill.addProperty("billno", () -> bill);
        return bill;
    }

    private static DynamicObject rule(String startDate, String... fields) {
        StringBuilder rows = new StringBuilder();
        for (String field : fields) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"fieldName\":\"").append(field).append("\"}");
        }
        DynamicObject rule = BusinessDataServiceHelper.newDynamicObject("ar_agingscheme_rule");
        // One filterRow is written per field name. With no fields the tag is the empty string,
        // which the rule-only assertions use.
        rule.set("c_condition_tag", fields.length == 0 ? "" : "{\"filterCondition\":{\"filterRow\":[" + rows + "]}}");
        rule.set("c_agingstartdate", startDate);
        return rule;
    }

    @Test
    void planIsSameEntryFindsMixedMaterialAndPlanSettlement() {
        MainEntityType bill = billType();
        // As traced here, the result is true when the start date and condition fields together
        // touch only one of the entry and the plan entity, and false when they touch both. Only
        // the part before the first dot is matched, so e_material.number counts as entry. Head
        // fields such as billno and bizdate, and names not on the bill such as unknown, count for
        // neither.
        assertTrue(BadDebtAccrualHelper.validateFinArBillPlanIsSameEntry(bill, rule("entry.e_duedate", "e_material.number", "billno")));
        assertFalse(BadDebtAccrualHelper.validateFinArBillPlanIsSameEntry(bill, rule("planentity.planduedate", "e_material.number")));
        assertFalse(BadDebtAccrualHelper.validateFinArBillPlanIsSameEntry(bill, rule("bizdate", "e_material", "planduedate")));
        assertTrue(BadDebtAccrualHelper.validateFinArBillPlanIsSameEntry(bill, rule("planentity.planduedate", "unknown", "planduedate.x")));
        assertTrue(BadDebtAccrualHelper.validateFinArBillPlanIsSameEntry(bill, rule("planentity.planduedate")));
    }

    @Test
    void schemeFieldMustMatchTheOrgSettleModel() {
        MainEntityType bill = billType();
        // With true, any start date or field on the plan entity fails, while entry fields, head
        // fields and unknown names pass.
        assertTrue(BadDebtAccrualHelper.validateSchemeFieldIsMatchOrgSettleModel(bill, rule("entry.e_duedate", "e_material.number", "billno", "unknown"), true));
        assertFalse(BadDebtAccrualHelper.validateSchemeFieldIsMatchOrgSettleModel(bill, rule("planentity.planduedate"), true));
        assertFalse(BadDebtAccrualHelper.validateSchemeFieldIsMatchOrgSettleModel(bill, rule("bizdate", "planduedate"), true));
        // With false, the plan entity passes, and any start date or field on the entry fails.
        assertTrue(BadDebtAccrualHelper.validateSchemeFieldIsMatchOrgSettleModel(bill, rule("planentity.planduedate", "planduedate"), false));
        assertFalse(BadDebtAccrualHelper.validateSchemeFieldIsMatchOrgSettleModel(bill, rule("bizdate", "e_material.number"), false));
        assertFalse(BadDebtAccrualHelper.validateSchemeFieldIsMatchOrgSettleModel(bill, rule("entry.e_duedate"), false));
    }
}
