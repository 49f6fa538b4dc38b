/*
 * Field keys, business-type values and counterpart types for a finance bill, built on the keys of
 * ArBaseBillModel. Some names hide inherited ones with a different value: ENTRY_DISCOUNTLOCALAMT
 * is "discountlocalamt" here but "e_discountlocalamt" in the base class, so the class named in a
 * reference decides the key. HEAD_AMOUNT, HEAD_TAX, HEAD_BASECURRENCY, HEAD_ISPERIOD and
 * ISINCLUDETAX redeclare inherited names with identical values. Aliases such as HEAD_TOTALUNVERAMT
 * and ENTRY_VEREDAMT are initialised from other constants here, so they always hold the same
 * strings. All of these constants are inlined into the classes that use them.
 */
package kd.fi.ar.consts;

/**
 * Extends ArBaseBillModel directly rather than ArFinBillModel, so keys declared only in
 * ArFinBillModel, such as PLAN_PRICETAX, are not visible through this class.
 */
public class FinArBillModel extends ArBaseBillModel {

    /*******************************单据头特有字段*******************************/
    /**
     * 单据类型
     */
    public static final String HEAD_BILLTYPEID = "billtypeid";
    /**
     * 核销状态
     */
    public static final String HEAD_VERIFYSTATUS = "verifystatus";

    /**
     * Same key as ArFinBillModel.HEAD_SETTLESTATUS, but declared separately, so changing one
     * leaves the other as it was.
     */
    public static final String HEAD_SETTLESTATUS = "settlestatus";
    /**
     * 付款属性
     */
    public static final String HEAD_PAYPROPERTY = "payproperty";
    /**
     * 不含税总计(原币)
     */
    public static final String HEAD_AMOUNT = "amount";
    /**
     * 合计价税(原币)
     */
    public static final String HEAD_PRICETAXTOTAL = "pricetaxtotal";
    /**
     * 税额(原币)
     */
    public static final String HEAD_TAX = "tax";
    /**
     * 未核销原币金额
     */
    public static final String HEAD_UNVERIFYAMOUNT = "unverifyamount";
    /**
     * 未结算原币金额
     */
    public static final String HEAD_UNSETTLEAMOUNT = "unsettleamount";
    /** 来源单据ID **/
    public static final String HEAD_SOURCEBILLID = "sourcebillid";
    /**
     * 来源单据类型
     */
    public static final String HEAD_SOURCEBILLTYPE = "sourcebilltype";
    /** 影像编号 **/
    public static final String HEAD_IMAGENO = "imageno";
    /** 是否坏账核销 */
    public static final String HEAD_IS_WRITTEN_OFF = "iswrittenoff";
    /** 坏账已核销金额 */
    public static final String HEAD_HAD_WRITTEN_OFF = "hadwrittenoff";
    /*******************************单据头字段*******************************/

    /**
     * 折扣额（原币）
     */
    public static final String ENTRY_DISCOUNTAMT = "discountamount";
    /**
     * 折扣额(本位币)
     */
    public static final String ENTRY_DISCOUNTLOCALAMT = "discountlocalamt";

    /**
     * 来源单据编号
     */
    public static final String ENTRY_COREBILLNO = "corebillno";
    /** 本次核销数量 **/
    public static final String ENTRY_VERIFYQTY = "verifyquantity";
    /** 未核销数量 **/
    public static final String ENTRY_UNVERIFYQTY = "unverifyquantity";
    /** 已核销金额(原币) **/
    public static final String ENTRY_VERIFYAMOUNT = "verifyamount";
    /** 未核销金额(原币) **/
    public static final String ENTRY_UNVERIFYAMOUNT = "e_unverifyamount";
    /** 已锁定金额 **/
    public static final String ENTRY_LOCKEDAMT = "e_lockedamt";
    /** 未锁定金额 **/
    public static final String ENTRY_UNLOCKAMT = "e_unlockamt";
    /**
     * 未结算金额
     */
    public static final String ENTRY_UNSETTLEAMT = "e_unsettleamt";
    /**
     * 已结算金额
     */
    public static final String ENTRY_SETTLEDAMT = "e_settledamt";
    /** 分录备注 */
    public static final String ENTRY_REMARK = "e_remark";
    /** 来源单据ID **/
    public static final String ENTRY_SOURCEBILLID = "e_sourcebillid";
    /** 来源单据分录 **/
    public static final String ENTRY_SOURCEBILLENTRYID = "e_sourcebillentryid";
    /** 上游单据id **/
    public static final String ENTRY_COREBILLID = "corebillid";
    /** 上游单据分录 **/
    public static final String ENTRY_COREBILLENTRYID = "corebillentryid";

    /** 本位币 */
    public static final String HEAD_BASECURRENCY = "basecurrency";
    /** 启用期初单据 */
    public static final String HEAD_ISPERIOD = "isperiod";
    /** 是否发生后期等 */
    public static final String HEAD_ISADJUST = "isadjust";
    /** 是否转账付款 */
    public static final String HEAD_ISTANSPAY = "istanspay";
    /** 合计本位币 */
    public static final String HEAD_PRICETAXBASE = "pricetaxtotalbase";
    /** 不含税总金额(本位币) */
    public static final String HEAD_AMOUNTBASE = "amountbase";
    /** 未结算本位币金额 */
    public static final String HEAD_UNSETTLEAMTBASE = "unsettlelocalamt";
    /** 不含税总金额 */
    public static final String ENTRY_AMTBASE = "e_amountbase";
    /** 合计本位币 */
    public static final String ENTRY_PRICETAXBASE = "e_pricetaxtotalbase";
    /** 未结算本位币金额 */
    public static final String ENTRY_UNSETTLEAMTBASE = "e_unsettlelocalamt";
    /** 已结算本位币金额 */
    public static final String ENTRY_SETTLEDAMTBASE = "e_settledlocalamt";



    /******************************* 基础值定义 *******************************/

    /** 采购结算 */
    public static final String ENUM_BIZTYPE_PURAP = "purap";
    /**
     * This ID is kept as a String rather than a number, so it is compared as text and never parsed
     * here. It is paired by name with ENUM_BIZTYPE_PURAP just above.
     */
    public static final String ENUM_BIZTYPE_PURAP_BILLTYPEId = "535198337297582080";
    /** 费用 */
    public static final String ENUM_BIZTYPE_FEEAP = "feeap";
    /**
     * Follows the same pattern for feeap: each ID constant comes right after its business-type
     * constant.
     */
    public static final String ENUM_BIZTYPE_FEEAP_BILLTYPEID = "535200219214678016";
    /**
     * Business-type value with no doc comment, still paired by name with the ID on the next line.
     */
    public static final String ENUM_BIZTYPE_OTHERAP="otherap";
    /**
     * ID for otherap; like the other IDs, it is an opaque literal used exactly as written.
     */
    public static final String ENUM_BIZTYPE_OTHERAP_BILLTYPEID = "535201617830512640";
    /** 借款 */
    public static final String ENUM_BIZTYPE_BORROWAP = "borrowap";
    /**
     * ID for borrowap, the last of the four type and ID pairs.
     */
    public static final String ENUM_BIZTYPE_BORROWAP_BILLTYPEID = "535203350950479872";
    /**
     * 供应商
     */
    public static final String ENUM_ASSTACTTYPE_SUPPLIER = "bd_supplier";

    /**
     * 员工
     */
    public static final String ENUM_ASSTACTTYPE_USER = "bos_user";

    /**
     * Header key with no doc comment; nothing else in this class refers to it.
     */
    public static final String HEAD_PAYEEBANKNUM = "payeebanknum";

    /** 审核建议 已核销 未核销 部分核销 **/
    public static final String HEAD_VERSTATUS = "verstatus";

    /** 结算类型 **/
    public static final String HEAD_SETTLEMENTTYPE = "settlementtype";

    /** 未核销原币金额 **/
    public static final String HEAD_TOTALUNVERAMT = HEAD_UNVERIFYAMOUNT;

    /** 未结算原币金额 **/
    public static final String HEAD_TOTALUNSETTLEAMT = HEAD_UNSETTLEAMOUNT;

    /** 已核销金额(原币) **/
    public static final String ENTRY_VEREDAMT = ENTRY_VERIFYAMOUNT;

    /** 未核销金额(原币) **/
    public static final String ENTRY_UNVEREDAMT = ENTRY_UNVERIFYAMOUNT;

    /** 未锁定金额 **/
    public static final String ENTRY_UNLOCKEDAMT = "unlockamt";

    /** 未结算金额 **/
    public static final String ENTRY_UNSETTLEDAMT = "unsettleamt";

    /**
     * Redeclares the inherited ISINCLUDETAX with the same value, so a reference through either
     * class gives the same key.
     */
    public static final String ISINCLUDETAX = "isincludetax";

    /** 价税合计(本位币) */
    public static final String PLAN_PRICETAXLOC = "planpricetaxloc";
    /**
     * Holds the same string as ArFinBillModel.PLAN_UNSETTLELOCALAMT. The two are declared apart,
     * and nothing ties them together.
     */
    public static final String PLAN_UNSETTLELOC = "unplansettlelocamt"; //未结算金额（本位币）
    /**
     * Holds the same string as ArFinBillModel.PLAN_SETTLEDLOCALAMT, and is likewise declared
     * separately.
     */
    public static final String PLAN_SETTLEDLOC = "plansettledlocamt"; //已结算金额(本位币)

    /** 支付方式 */
    public static final String HEAD_PAY_MODE  = "paymode";
}
