/*
 * Reports receivable bill amounts to a remote service that writes them back to the invoicing plans
 * of sales orders and sales contracts. writeBackSal turns qualifying bill entries into parameter
 * maps through buildParams and buildWbSalParams. invokeWriteBackService then calls the service
 * once with the operation and the whole list. It decides from the reply, the configuration and the
 * operation whether a failure aborts with a business exception.
 */
package kd.fi.ar.helper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.fi.arapcommon.util.StdConfig;

/**
 * <h1>应收单开票计划金额反写帮助类</h1>
 */
public class InvoicePlanAmtWriteBackHelper {

    private static final Log logger = LogFactory.getLog(InvoicePlanAmtWriteBackHelper.class);

    /**
     * The cloud, app, service and method identifiers address the remote call in
     * invokeWriteBackService; RESULT_SUCCESS and RESULT_MSG are the keys read from its reply map.
     */
    private static final String CLOUD_ID = "mpscmm";

    private static final String APP_ID = "msbd";

    private static final String SERVICE_NAME = "InvoicePlanAmountWriteBackService";

    private static final String METHOD_NAME = "writeBack";

    private static final String RESULT_SUCCESS = "success";

    private static final String RESULT_MSG = "msg";

    /**
     * 核心单据-销售订单
     */
    private static final String CORE_BILL_SAL_ORDER = "sm_salorder";

    /**
     * 核心单据-销售合同
     */
    private static final String CORE_BILL_SAL_CONTRACT = "conm_salcontract";

    /**
     * 反写失败时不抛出异常的操作
     */
    private static List<String> NO_EFFECT = Arrays.asList("AUDIT", "UNAUDIT", "INVOICE");

    /**
     * The class holds only static members, so the constructor is private.
     */
    private InvoicePlanAmtWriteBackHelper() {
    }

    /**
     * <p>
     *     反写销售订单/销售合同开票计划金额
     * </p>
     *
     * @param op 操作标识
     * @param entities 应收单
     */
    public static void writeBackSal(final String op, DynamicObject[] entities) {
        logger.info("调用项目销售应收单据开票计划金额反写操作op：" + op + "，反写单据数量：" + (entities == null ? 0 : entities.length));
        // Null or empty input, or input that yields no qualifying entry, returns before any remote
        // call.
        if (entities == null || entities.length == 0) {
            return;
        }
        List<Map<String, Object>> params = buildParams(entities);
        if (params.isEmpty()) {
            return;
        }
        invokeWriteBackService(op, params);
    }

    /**
     * <p>
     *      调用微服务接口
     *      调用异常时默认只记录日志不抛出，仅当配置项show_writeBackSal_error为“true”时才继续处理失败结果。
     *      接口返回失败或按配置需抛出时，NO_EFFECT中的操作不抛出业务异常。
     * </p>
     * <p>
     *     微服务接口及方法是mpscmm/msbd的InvoicePlanAmountWriteBackService.writeBack(op, params)
     * </p>
     *
     * @param op 操作标识
     * @param params 反写参数
     */
    public static void invokeWriteBackService(final String op, List<Map<String, Object>> params) {
        String errMsg;
        try {
            logger.info("调用微服务InvoicePlanAmtWriteBackHelper接口入参，op=" + op + "，params=" + params);
            // The reply is cast to a map; a cast failure, like any exception from the call, goes
            // to the catch block below.
            Map<String, Object> result = (Map<String, Object>) DispatchServiceHelper.invokeBizService(CLOUD_ID, APP_ID, SERVICE_NAME, METHOD_NAME, new Object[] { op, params } );
            logger.info("调用微服务InvoicePlanAmtWriteBackHelper接口返回结果为：" + result);
            // Success means the "success" entry equals Boolean.TRUE, so a missing key, a false
            // value or a string "true" all count as failure.
            if (result != null && Boolean.TRUE.equals(result.get(RESULT_SUCCESS))) {
                return;
            }
            // A null reply yields an empty message; otherwise the "msg" value goes through
            // String.valueOf, giving "null" when the key is absent.
            errMsg = result == null ? "" : String.valueOf(result.get(RESULT_MSG));
        } catch (Exception ex) {
            errMsg = ExceptionUtils.getExceptionStackTraceMessage(ex);
            logger.error("InvoicePlanAmtWriteBackHelper.writeBackSal error：{}", errMsg);
            // Exceptions from the call are swallowed unless config "show_writeBackSal_error"
            // equals "true" ignoring case, in which case they are handled like a failed reply.
            String value = StdConfig.get("show_writeBackSal_error");
            if (!"true".equalsIgnoreCase(value)) {
                return;
            }
        }
        // Matching is exact and case-sensitive, so only "AUDIT", "UNAUDIT" and "INVOICE" tolerate
        // a failure, and any other op throws with the message.
        if (NO_EFFECT.contains(op)) {
            return;
        }
        throw new KDBizException(String.format(ResManager.loadKDString("调用销售订单/销售合同开票计划反写微服务失败：%s", "InvoicePlanAmtWriteBackHelper_0", "fi-ar-common"), errMsg));
    }

    /**
     * <p>
     *     构建反写参数
     *     参数格式：List：(Map：bizBillEntity 核心单据 / srcBillId 核心单据id /srcEntryId 核心单据分录id
     * /targetBillId 目标单据id /targetEntryId 目标单据分录id /deltaAmount 当次反写的金额)
     * </p>
     * @param entities 应收单
     * @return 开票计划反写参数
     */
    private static List<Map<String, Object>> buildParams(DynamicObject[] entities) {
        // Capacity is the bill count, but a bill can add one map per qualifying entry or none at
        // all.
        List<Map<String, Object>> params = new ArrayList<>(entities.length);
        for (DynamicObject bill : entities) {
            DynamicObject billType = bill.getDynamicObject("billtype");
            // Only bills whose type number is "arfin_project_BT_S" take part, and bills without a
            // type are skipped.
            if (billType == null || !"arfin_project_BT_S".equals(billType.getString("number"))) {
                continue;
            }
            Long targetBillId = bill.getLong("id");
            DynamicObjectCollection entries = bill.getDynamicObjectCollection("entry");
            for (DynamicObject entry : entries) {
                String coreBillType = entry.getString("e_corebilltype");
                // Entries qualify only when their core bill is a sales order or sales contract,
                // both core ids are nonzero and the receivable amount is not zero; for example, an
                // entry with corebillid 0 is skipped.
                if (!CORE_BILL_SAL_ORDER.equals(coreBillType) && !CORE_BILL_SAL_CONTRACT.equals(coreBillType)) {
                    continue;
                }
                Long coreBillId = entry.getLong("corebillid");
                Long coreBillEntryId = entry.getLong("corebillentryid");
                if (coreBillId == 0 || coreBillEntryId == 0) {
                    continue;
                }
                BigDecimal amt = entry.getBigDecimal("e_recamount");
                // 金额为0的分录不反写
                if (BigDecimal.ZERO.compareTo(amt) == 0) {
                    continue;
                }
                //构建反写入参Map
                params.add(buildWbSalParams(coreBillType, coreBillId, coreBillEntryId, targetBillId, entry.getLong("id"), amt));
            }
        }
        return params;
    }

    /**
     * <p>
     *     构建反写参数Map
     *     bizBillEntity 核心单据实体标识（必填）
     *     srcBillId 核心单据id（必填）
     *     srcEntryId 核心单据分录id（必填）
     *     targetBillId 目标单据id（必填）
     *     targetEntryId 目标单据分录id（必填）
     *     deltaAmount 当次反写的金额（单据要素：反写数据）（必填）
     * </p>
     *
     * @param coreBillType 核心单据实体标识
     * @param coreBillId 核心单据id
     * @param coreBillEntryId 核心单据分录id
     * @param billId 目标单据id
     * @param entryId 目标单据分录id
     * @param amt 当次反写的金额
     * @return 反写参数Map
     */
    public static Map<String, Object> buildWbSalParams(final String coreBillType, Long coreBillId, Long coreBillEntryId,
        Long billId, Long entryId, BigDecimal amt) {
        // The keys must match what the remote service reads, and amt goes in as this write-back's
        // delta without any sign change or rounding.
        Map<String, Object> item = new HashMap<>(8);
        item.put("bizBillEntity", coreBillType);
        item.put("srcBillId", coreBillId);
        item.put("srcEntryId", coreBillEntryId);
        item.put("targetBillId", billId);
        item.put("targetEntryId", entryId);
        item.put("deltaAmount", amt);
        return item;
    }

}
