/*
 * Extends the field keys of ArBaseBillModel with those of a receivable finance bill, including its
 * payment plan and discount sub-entities. It also gathers amount keys into five arrays, so code
 * can handle every amount field in one pass. Some names redeclare inherited ones: HEAD_BIZTYPE
 * here is "billtype", so ArFinBillModel.HEAD_BIZTYPE gives "billtype" while
 * ArBaseBillModel.HEAD_BIZTYPE still gives "biztype". Some pairs share one value, such as
 * HEAD_ISWRITTENOFF and HEAD_IS_WRITTEN_OFF, or DETAILENTRY and the inherited ENTRYENTITY, which
 * both give "entry". Each getter returns its array by reference.
 */
package kd.fi.ar.consts;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 单据字段抽象(废弃)
 */
@SdkDeprecated
public class ArFinBillModel extends ArBaseBillModel {

    /******************************* AR独有字段定义 *******************************/

    // 业务类型
    public static final String ENUM_BIZTYPE_STANDARD = "standard";
    /**
     * Sits beside ENUM_BIZTYPE_STANDARD as a business-type value. String.equals is case-sensitive,
     * so stored values must match these lower-case literals exactly.
     */
    public static final String ENUM_BIZTYPE_EXPENSE = "expense";
    /**
     * Like the other business-type values, this is declared only here, so code that refers through
     * ArBaseBillModel cannot reach it.
     */
    public static final String ENUM_BIZTYPE_OTHER = "other";
    /**
     * This is the last of four business-type values. No enum or array ties the four together, so a
     * new value has to be handled everywhere they are compared.
     */
    public static final String ENUM_BIZTYPE_BORROWAR = "borrowar";
    /** 结算类型 **/
    public static final String HEAD_SETTLEMENTTYPE = "settlementtype";
    /** 业务类型 **/
    public static final String HEAD_BIZTYPE = "billtype";
    /** 核销状态 **/
    public static final String HEAD_VERIFYSTATUS = "verifystatus";
    /** 结算状态 **/
    public static final String HEAD_SETTLESTATUS = "settlestatus";
    /** 未核销原币金额 **/
    public static final String HEAD_UNVERIFYAMT = "unverifyamount";
    /** 未结算原币金额 **/
    public static final String HEAD_UNSETTLEAMT = "unsettleamount";
    /** 已结算原币金额 */
    public static final String HEAD_SETTLEAMT = "settleamount";
    /** 已结算本位币金额 */
    public static final String HEAD_SETTLELOCALAMT = "settlelocalamt";
    /** 折让额(原币) **/
    public static final String HEAD_ADJUSTAMT = "adjustamount";
    /** 折让额(本位币) **/
    public static final String HEAD_ADJUSTLOCALAMT = "adjustlocalamt";
    /** 未结算本位币金额 */
    public static final String HEAD_UNSETTLELOCALAMT = "unsettlelocalamt";
    /** 已开票金额(原币) */
    public static final String HEAD_INVOICEDAMT = "invoicedamt";
    /** 未开票金额(原币) */
    public static final String HEAD_UNINVOICEDAMT = "uninvoicedamt";
    /** 未开票金额(本位币) **/
    public static final String HEAD_UNINVOICEDLOCALAMT = "uninvoicedlocalamt";
    /** 坏账金额 **/
    public static final String HEAD_BADDEBTAMT = "baddebtamt";
    /** 是否移交 **/
    public static final String HEAD_ISTRANSFER = "istransfer";
    /** 影像编号 **/
    public static final String HEAD_IMAGENO = "imageno";
    /** 是否已归档 **/
    public static final String HEAD_ISARCHIVE = "isarchive";
    /** 是否坏账核销 */
    public static final String HEAD_ISWRITTENOFF = "iswrittenoff";
    /** 坏账已核销金额 */
    public static final String HEAD_HADWRITTENOFF = "hadwrittenoff";
    /** 关联付款单 */
    public static final String HEAD_RELATIONPAY = "relationpay";
    /** 日记账过账日期 */
    public static final String HEAD_BOOKDATE = "bookdate";
    /** 是否坏账核销 */
    public static final String HEAD_IS_WRITTEN_OFF = "iswrittenoff";
    /** 坏账已核销金额 */
    public static final String HEAD_HAD_WRITTEN_OFF = "hadwrittenoff";
    /**付款属性*/
    public static final String HEAD_PAYPROPERTY = "payproperty";
    /** 是否已生成凭证 */
    public static final String HEAD_ISVOUCHER = "isvoucher";
    /**付款客户*/
    public static final String HEAD_PAYCUSTOMERID = "paymentcustomerid";

    /**
     * 分录实体
     */
    public static final String DETAILENTRY = "entry";

    /**
     * 应收特殊类型
     */
    public static final String ENTRY_SPECTYPE = "e_spectype";

    /**
     * 辅助属性类型
     */
    public static final String ENTRY_ASSISTANTATTR = "e_assistantattr";

    /**
     * 来源单据编号
     */
    public static final String ENTRY_COREBILLNO = "e_corebillno";

    /** 总价税合计(原币) **/
    public static final String ENTRY_RECAMT = "e_recamount";

    /** 已核销数量 **/
    public static final String ENTRY_VERIFIEDQTY = "e_verifiedqty";

    /** 未核销数量 **/
    public static final String ENTRY_UNVERIFYQTY = "e_unverifyqty";

    /** 已核销金额(原币) **/
    public static final String ENTRY_VERIFIEDAMT = "e_verifiedamt";

    /** 未核销金额(原币) **/
    public static final String ENTRY_UNVERIFYAMT = "e_unverifyamt";

    /** 已锁定金额 **/
    public static final String ENTRY_LOCKEDAMT = "e_lockedamt";

    /** 未锁定金额 **/
    public static final String ENTRY_UNLOCKAMT = "e_unlockamt";

    /** 已结算金额(原币) **/
    public static final String ENTRY_SETTLEDAMT = "e_settledamt";

    /** 已结算金额（本位币） **/
    public static final String ENTRY_SETTLEDLOCALAMT = "e_settledlocalamt";

    /** 未结算金额(原币) **/
    public static final String ENTRY_UNSETTLAMT = "e_unsettleamt";

    /** 未结算金额（本位币） **/
    public static final String ENTRY_UNSETTLLOCALAMT = "e_unsettlelocalamt";

    /** 已确认金额(原币) **/
    public static final String ENTRY_CONFIRMEDAMT = "e_confirmedamt";

    /** 未确认金额(原币) **/
    public static final String ENTRY_UNCONFIRMAMT = "e_unconfirmamt";

    /** 已开票数量 **/
    public static final String ENTRY_INVOICEDQTY = "e_invoicedqty";

    /** 未开票数量 **/
    public static final String ENTRY_UNINVOICEDQTY = "e_uninvoicedqty";

    /**
     * 已开票金额(原币)
     */
    public static final String ENTRY_INVOICEDAMT = "e_invoicedamt";
    /**
     * 未开票金额(原币)
     */
    public static final String ENTRY_UNINVOICEDAMT = "e_uninvoicedamt";
    /**
     * 未开票金额(本位币)
     */
    public static final String ENTRY_UNINVOICEDLOCALAMT = "e_uninvoicedlocalamt";

    /** 来源单据ID **/
    public static final String ENTRY_SRCID = "e_srcid";

    /** 来源单据分录 **/
    public static final String ENTRY_SRCENTRYID = "e_srcentryid";

    /** 未确认数量 **/
    public static final String ENTRY_UNCONFIRMQTY = "e_unconfirmqty";

    /** 未核销基本单位数量 **/
    public static final String ENTRY_UNVERIFYBASEQTY = "e_unverifybaseqty";

    /** 收票客户 */
    public static final String E_INVCUSTOMERID = "e_invoicecustomerid";

    /** 收货客户 */
    public static final String E_DELIVERCUSTOMERID = "e_delivercustomerid";

    /**
     * 收款计划实体
     */
    public static final String PLAN_ENTITY = "planentity";

    /**
     * 到期日
     */
    public static final String PLAN_DUEDATE = "planduedate";

    /**
     * 结算类型
     */
    public static final String PLAN_SETTLETYPE = "plansettletype";

    /**
     * 价税合计(原币)
     */
    public static final String PLAN_PRICETAX = "planpricetax";

    /**
     * 价税合计(本位币)
     */
    public static final String PLAN_PRICETAXLOC = "planpricetaxloc";

    /**
     * 未结算金额
     */
    public static final String PLAN_UNSETTLEAMT = "unplansettleamt";

    /**
     * 未结算金额(本位币)
     */
    public static final String PLAN_UNSETTLELOCALAMT = "unplansettlelocamt";

    /**
     * 已结算金额
     */
    public static final String PLAN_SETTLEDAMT = "plansettledamt";

    /**
     * 已结算金额(本位币)
     */
    public static final String PLAN_SETTLEDLOCALAMT = "plansettledlocamt";

    /**
     * 未锁定金额
     */
    public static final String PLAN_UNLOCKAMT = "unplanlockamt";

    /**
     * 已锁定金额
     */
    public static final String PLAN_LOCKEDAMT = "planlockedamt";

    /**
     * 折扣计划实体
     */
    public static final String SUB_ENTITY = "subentryentity";

    // 表头所有金额数组
    private static final String[] allHeadAmt = {HEAD_RECAMOUNT, HEAD_UNINVOICEDAMT, HEAD_AMOUNT, HEAD_UNSETTLEAMT, HEAD_TAX};

    // 表头所有本位币金额数组
    private static final String[] allHeadLocalAmt = {HEAD_RECLOCALAMT, HEAD_UNINVOICEDLOCALAMT, HEAD_LOCALAMT, HEAD_UNSETTLELOCALAMT, HEAD_TAXLOC};

    // 分录所有金额数组
    private static final String[] allEntryAmt = {ENTRY_AMOUNT, ENTRY_UNINVOICEDAMT, ENTRY_DISCOUNTAMOUNT, ENTRY_RECAMOUNT, ENTRY_SETTLEDAMT, ENTRY_UNSETTLAMT, ENTRY_TAX};

    // 分录所有本位币金额数组
    private static final String[] allEntryLocalAmt = {ENTRY_LOCALAMT, ENTRY_UNINVOICEDLOCALAMT, ENTRY_DISCOUNTLOCALAMT, ENTRY_RECLOCALAMT, ENTRY_SETTLEDLOCALAMT, ENTRY_UNSETTLLOCALAMT, ENTRY_TAXLOC};

    // 值传到表头的本位币字段数组
    private static final String[] headFormEntryLocAmt = {ENTRY_RECLOCALAMT, ENTRY_UNINVOICEDLOCALAMT, ENTRY_LOCALAMT, ENTRY_UNSETTLLOCALAMT, ENTRY_TAXLOC};


    /**
     * Returns the same five-element array on every call, in the order recamount, uninvoicedamt,
     * amount, unsettleamount, tax. Nothing copies it, so writing into the result changes what
     * every later caller sees.
     */
    public static String[] getAllHeadAmt() {
        return allHeadAmt;
    }

    /**
     * Local-currency counterpart of getAllHeadAmt, in matching order: index 0 reclocalamt pairs
     * with recamount, and so on up to index 4, where taxlocamt pairs with tax. Code that walks
     * both arrays by index depends on that order. The array is returned by reference.
     */
    public static String[] getAllHeadLocalAmt() {
        return allHeadLocalAmt;
    }

    /**
     * Returns five entry local-currency keys ordered to match getAllHeadLocalAmt. Index 0
     * e_reclocalamt lines up with header reclocalamt, and index 4 e_taxlocalamt lines up with
     * taxlocamt, so entry index i matches header index i. Reordering one array without the other
     * breaks that alignment.
     */
    public static String[] getHeadFormEntryLocAmt() {
        return headFormEntryLocAmt;
    }

    /**
     * Returns seven entry amount keys, e_amount through e_tax, as a shared array rather than a
     * copy. Its length differs from the five of getAllHeadAmt, so the two are not index-aligned.
     */
    public static String[] getAllEntryAmt() {
        return allEntryAmt;
    }

    /**
     * Matches getAllEntryAmt index for index. For example, index 2 e_discountlocalamt pairs with
     * e_discountamount, and index 6 e_taxlocalamt pairs with e_tax.
     */
    public static String[] getAllEntryLocalAmt() {
        return allEntryLocalAmt;
    }

}
