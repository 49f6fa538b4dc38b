/*
 * Manages periodic bad-debt accrual records for receivables. It works out the next accrual period
 * for a frequency, replaces the pending accrual record of an org and period, and cancels an
 * accrual by deleting its bad-debt preparation bills and then deleting or reopening the record.
 * validateBadDebtRecord guards the insert: an accrued record (status "1") in the period aborts it,
 * and pending records are deleted first. The other methods inspect aging-scheme rule entries. They
 * use the owning entity of each filter field and of the aging start date to tell whether a scheme
 * mixes material ("entry") and plan ("planentity") settlement, or disagrees with a given
 * settlement mode.
 */
package kd.fi.ar.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.arapcommon.helper.OperationHelper;
import kd.fi.arapcommon.report.acctage.AcctageGroup;
import kd.fi.arapcommon.report.acctage.AcctageHelper;
import kd.fi.arapcommon.util.EmptyUtils;

import org.apache.commons.lang3.StringUtils;

public class BadDebtAccrualHelper {

    protected  static Log logger = LogFactory.getLog(BadDebtAccrualHelper.class);

    //坏账准备单
    protected static final String BADDEBT = "ar_baddebtpreparebill";

    /**
     * 获取预提期间id
     * @param periodId    当前期间
     * @param accrualFrequency   预提频率
     * @return
     */
    public static DynamicObject getNextAccrualPeriod(Long periodId, String accrualFrequency){

        // The current period is read from cache, and its year, number and period type drive the
        // search for the target period.
        DynamicObject curPeriod = BusinessDataServiceHelper.loadSingleFromCache(periodId, "bd_period");
        int periodYear = curPeriod.getInt("periodyear");
        int periodNumber = curPeriod.getInt("periodnumber");

        // Keeping the same period type keeps the result in the same calendar, and excluding
        // adjustment periods means only regular periods can be targets.
        Long typePk = (Long) curPeriod.getDynamicObject("periodtype").getPkValue();
        QFilter periodTypeFilter = new QFilter("periodtype", "=", typePk); //会计期间类型
        //排除调整期
        periodTypeFilter.and("isadjustperiod", "=", Boolean.FALSE);

        // 月末，季末，半年末，年末
        if("quarter".equals(accrualFrequency)){
            // Quarter ends are periods 3, 6, 9 and 12, and the target is the next quarter end
            // strictly after the current period, so period 2 gives 3 and period 3 gives 6.
            if(periodNumber < 3){
                periodNumber = 3;
            }
            else if(periodNumber < 6){
                periodNumber = 6;
            }
            else if(periodNumber < 9){
                periodNumber = 9;
            }
            else if(periodNumber < 12){
                periodNumber = 12;
            }
            else {  // 第四季度，12月，还没有结束，要到次年第一季度
                periodNumber = 3;
                periodYear = periodYear + 1;
            }
        }else if("semiannual".equals(accrualFrequency)){  // 半年末提
            // Half-year ends follow the same rule with 6 and 12: period 6 gives 12, and period 12
            // gives period 6 of the next year.
            if(periodNumber < 6){
                periodNumber = 6;
            }
            else if(periodNumber < 12){
                periodNumber = 12;
            }
            else {  // 还没有结束，次年6月
                periodYear = periodYear + 1;
                periodNumber = 6;
            }
        }else if("year".equals(accrualFrequency)){  // 年末提
            // Yearly accrual always targets period 12, rolling to the next year once period 12
            // itself is current.
            if(periodNumber < 12){
                periodNumber = 12;
            }
            else {  // 还没有结束，次年12月
                periodYear = periodYear + 1;
                periodNumber = 12;
            }
        }else {        //月末提
            // Monthly is also the fallback for any unrecognised or null frequency: period 5 gives
            // 6, and period 12 gives period 1 of the next year.
            if(periodNumber < 12){
                periodNumber++;
            }
            // 12月，要到次年1月
            else {
                periodYear = periodYear + 1;
                periodNumber = 1;
            }
        }

        QFilter dateFilter = new QFilter("periodyear", "=", periodYear);
        dateFilter.and(new QFilter("periodnumber","=",periodNumber));

        return BusinessDataServiceHelper.loadSingleFromCache("bd_period", new QFilter[]{periodTypeFilter, dateFilter});
    }

    /**
     * Writes the pending accrual record (status "0") for the given org and period, holding the
     * previous period, scheme and exchange-rate table. The object is built before validation but
     * only saved after it, so a thrown validation error leaves nothing written.
     */
    public static void insertNextPeriodBadDebtAccrue(Long orgId, Long periodId, Long prePeriodId, Long accrualSchemeId, Boolean isPeriod, String periodName, Long exratetableId) {
        //当期预提后，插入下个期间预提记录
        DynamicObject badDebtAccrue = BusinessDataServiceHelper.newDynamicObject("ar_baddebtaccrue");
        badDebtAccrue.set("org",orgId);
        badDebtAccrue.set("period",periodId);
        badDebtAccrue.set("preperiod",prePeriodId);
        badDebtAccrue.set("accrualstatus","0");
        badDebtAccrue.set("isperiod",isPeriod);
        badDebtAccrue.set("listperiod",periodName);
        badDebtAccrue.set("accrualscheme",accrualSchemeId);
        badDebtAccrue.set("exratetable",exratetableId);


        // Throws when the period already has an accrued record; otherwise returns the ids of
        // pending records, which are removed before saving so the org and period keep a single
        // record.
        Set<Long> oldDataIds=validateBadDebtRecord(orgId,periodId);

        //存在脏数据，则删除脏数据
        if(!oldDataIds.isEmpty()){
            OperateOption option = OperateOption.create();
            //跳过权限
            option.setVariableValue("ishasright","true");
            OperationResult deleteResult = OperationServiceHelper.executeOperate("delete", "ar_baddebtaccrue", oldDataIds.toArray(new Long[0]), option);
            // A failed delete is logged with its message before being handed to
            // OperationHelper.assertResult.
            if (!deleteResult.isSuccess()) {
                logger.info("------insertBadDebtRecord:operationResult.Message------"+deleteResult.getMessage());
                OperationHelper.assertResult(deleteResult);
            }
        }

        SaveServiceHelper.save(new DynamicObject[]{badDebtAccrue});

    }

    /**
     * 校验预提记录
     */
    public static Set<Long>  validateBadDebtRecord(Long orgId, Long periodId) {

        // Returns an empty set when the org and period have no records, so the caller deletes
        // nothing.
        Set<Long> oldDataIds = new HashSet<>(8);
        QFilter filter = new QFilter("org", "=", orgId);
        QFilter periodfilter = new QFilter("period", "=", periodId);
        DynamicObject[] validateDatas = BusinessDataServiceHelper.load("ar_baddebtaccrue", "id,accrualstatus", new QFilter[]{filter, periodfilter});
        if (EmptyUtils.isEmpty(validateDatas)) {
            //不存在对应数据，则预提不涉及id冲突问题
            return oldDataIds;
        }

        for (DynamicObject validateData : validateDatas) {
            // One accrued record aborts the whole check, even if pending ids were already
            // collected.
            if ("1".equals(validateData.getString("accrualstatus"))) {
                //只要存在一条已计提数据则抛异常
                throw new KDBizException(String.format(ResManager.loadKDString("当期存在已计提数据，请反计提后重试。", "BadDebtAccrueHelper_0", "fi-ar-common")));
            } else {
                // Any status other than "1", including an empty one, is treated as pending and
                // queued for deletion.
                oldDataIds.add(validateData.getLong("id"));
            }
        }
        return oldDataIds;
    }

    /**
     * Builds amount column names for aging groups, only for display columns whose name contains
     * "standard". The output is column-major: every group for the first matching column, then
     * every group for the next. Two matching columns and three groups give six names, and no
     * matching column gives an empty list.
     */
    public static List<String> getAgingGroupCols(Set<String> showQtyCols, List<AcctageGroup> groups) {
        List<String> balanceCols = new ArrayList<>(2);
        for (String showQtyCol : showQtyCols) {
            if(StringUtils.contains(showQtyCol, "standard")){  //仅考虑统计值
                for(AcctageGroup group : groups){
                    balanceCols.add(AcctageHelper.getAmountFieldName(group, showQtyCol));
                }
            }
        }
        return balanceCols;
    }


    /**
     * 应收单计提结算状态变更删除预提记录数据
     * @param org 传入的组织
     * @param period 传入的期间
     */
    public static void cancelAccrual(DynamicObject org, DynamicObject period, Boolean isDeleteRecord){

        // A null or empty period is logged as "0L" and, in the filter below, matched as period id
        // 0.
        logger.info("删除的组织：{}，期间id：{}，期间名称：{}，是否删计提记录：{}", org.getString("name"),
                EmptyUtils.isEmpty(period) ? "0L" : period.getPkValue(), EmptyUtils.isEmpty(period) ? "0L" : period.getString("name"), isDeleteRecord);

        // accrual_status:  1-已计提

        QFilter orgFilter = new QFilter("org", "=", org.getPkValue());
        QFilter periodFilter = new QFilter("period", "=", EmptyUtils.isEmpty(period)? 0L : period.getPkValue());            // 更新在后面做

        // 删除坏账准备单
        DynamicObject[] badDebtPrepareBill = BusinessDataServiceHelper.load(BADDEBT, "id", new QFilter[]{orgFilter, periodFilter});
        // All bad-debt preparation bills of the org and period are deleted in one
        // permission-skipping operation; a failure is logged and passed to
        // OperationHelper.assertResult.
        if(EmptyUtils.isNotEmpty(badDebtPrepareBill)){
            Long[] badDebtPrepareBillIds = Arrays.stream(badDebtPrepareBill).map(bill -> bill.getLong("id")).toArray(Long[]::new);
            OperateOption option = OperateOption.create();
            //跳过权限
            option.setVariableValue("ishasright","true");
            OperationResult deleteResult = OperationServiceHelper.executeOperate("delete", BADDEBT, badDebtPrepareBillIds, option);
            if (!deleteResult.isSuccess()) {
                logger.info("------cancelAccrual:operationResult.Message------"+deleteResult.getMessage());
                OperationHelper.assertResult(deleteResult);
            }
        }

        // loadSingle fetches one accrual record; insertNextPeriodBadDebtAccrue clears older
        // pending records before saving, so one record per org and period is expected.
        DynamicObject badDebtRecord = BusinessDataServiceHelper.loadSingle("ar_baddebtaccrue", "id,accrualstatus", new QFilter[]{orgFilter, periodFilter});
        //删除计提
        if(isDeleteRecord){
            // When deletion is requested, the record is removed and the method returns without the
            // status reset below.
            if(EmptyUtils.isNotEmpty(badDebtRecord)){
                OperateOption option = OperateOption.create();
                //跳过权限
                option.setVariableValue("ishasright","true");
                OperationResult deleteResult = OperationServiceHelper.executeOperate("delete", "ar_baddebtaccrue", new Long[]{badDebtRecord.getLong("id")}, option);
                if (!deleteResult.isSuccess()) {
                    logger.info("------cancelAccrual:deleteResult.Message------"+deleteResult.getMessage());
                    OperationHelper.assertResult(deleteResult);
                }
            }
            return ;
        }
        // Otherwise the record stays and its status goes back to "0", so validateBadDebtRecord no
        // longer blocks a new accrual for this period.
        if(EmptyUtils.isNotEmpty(badDebtRecord)){
            badDebtRecord.set("accrualstatus", "0");
            SaveServiceHelper.update(badDebtRecord);
        }
     }

    /**
     * 校验当前方案是否存在同时使用物料结算和计划结算的情况
     * @param entityType
     * @param ruleEntry
     * @return
     */
    public static boolean validateFinArBillPlanIsSameEntry(MainEntityType entityType, DynamicObject ruleEntry) {
        boolean isSame = true;
        boolean existMaterial=false;
        boolean existPlan=false;
        String conditionJson = ruleEntry.getString("c_condition_tag");

        // A rule entry with no condition JSON, or with no filter rows, is reported as not mixing,
        // and then the aging start date is not examined at all.
        if(conditionJson != null && !"".equals(conditionJson)){
            CRCondition conditionObj = SerializationUtils.fromJsonString(conditionJson, CRCondition.class);
            FilterCondition filterCondition = conditionObj.getFilterCondition();
            if(filterCondition != null){
                List<SimpleFilterRow> filterRow = filterCondition.getFilterRow();
                if(EmptyUtils.isNotEmpty(filterRow)){
                    for(SimpleFilterRow simpleFilterRow : filterRow){
                        String fieldName = simpleFilterRow.getFieldName();
                        // Only the first segment of a dotted field name is looked up, so "a.b"
                        // resolves "a"; fields the entity type does not know are skipped.
                        String[] sp = fieldName.split("\\.");
                        IDataEntityProperty property = entityType.findProperty(sp[0]);
                        if(property==null){
                            continue;
                        }
                        // The parent entity's name classifies the field: "entry" marks material
                        // settlement and "planentity" plan settlement, while fields on other
                        // entities count as neither.
                        String parentName=property.getParent().getName();
                        //过滤条件和账龄起算日期不可混合，如过滤条件用了物料结算，账龄起算日期不可用计划结算
                        if("entry".equals(parentName)){
                            existMaterial=true;
                        }else if("planentity".equals(parentName)){
                            existPlan=true;
                        }
                    }
                    // The aging start date also counts, by its prefix, so a condition with an
                    // "entry" field plus a start date beginning with "planentity" yields false.
                    String c_agingStartDate=ruleEntry.getString("c_agingstartdate");
                    if(!existMaterial && c_agingStartDate.startsWith("entry")){
                        existMaterial=true;
                    }else if(!existPlan && c_agingStartDate.startsWith("planentity")){
                        existPlan=true;
                    }
                    if(existMaterial && existPlan){
                        isSame=false;
                    }
                }
            }

        }
        return isSame;
    }

    /**
     * 校验传入结算方式是否和方案字段中配置的字段相同
     * @param entityType
     * @param ruleEntry
     * @param isMaterialSettle
     * @return
     */
    public static boolean validateSchemeFieldIsMatchOrgSettleModel(MainEntityType entityType, DynamicObject ruleEntry, boolean isMaterialSettle) {
        // isMatch is never changed; every mismatch returns false directly.
        boolean isMatch = true;
        String conditionJson = ruleEntry.getString("c_condition_tag");
        // The aging start date is checked first and needs no condition: with material settlement
        // it must not start with "planentity", and otherwise it must not start with "entry".
        String c_agingStartDate=ruleEntry.getString("c_agingstartdate");
        //账龄起算日期 按物料结算 不能使用计划结算里的字段
        if((isMaterialSettle && c_agingStartDate.startsWith("planentity")) || (!isMaterialSettle && c_agingStartDate.startsWith("entry")) ){
            return false;
        }

        // An empty condition leaves only the start date check, so the result is true.
        if (conditionJson != null && !"".equals(conditionJson)){
            CRCondition conditionObj = SerializationUtils.fromJsonString(conditionJson, CRCondition.class);
            FilterCondition filterCondition = conditionObj.getFilterCondition();

            if (filterCondition != null){
                List<kd.bos.entity.filter.SimpleFilterRow> filterRow= filterCondition.getFilterRow();

                if(EmptyUtils.isNotEmpty(filterRow)){

                    for (SimpleFilterRow simpleFilterRow : filterRow){
                        String fieldName = simpleFilterRow.getFieldName();
                        // As in validateFinArBillPlanIsSameEntry, the first dotted segment is
                        // resolved and unknown fields are skipped.
                        String[] sp = fieldName.split("\\.");
                        IDataEntityProperty property = entityType.findProperty(sp[0]);
                        if(property==null){
                            continue;
                        }
                        // Because && binds tighter than ||, this reads as (not material and field
                        // on "entry") or (material and field on "planentity"), and the first such
                        // row returns false.
                        String parentName=property.getParent().getName();
                        // 按物料结算， 过滤条件不能设置计划字段
                        if(!isMaterialSettle && "entry".equals(parentName)
                            // 按计划结算， 过滤条件不能设置物料字段
                            || isMaterialSettle && "planentity".equals(parentName)){
                            return false;
                        }
                    }
                }
            }
        }
        return isMatch;

    }

}
