package kd.fi.ar.consts;

/**
 * 单据字段抽象
 */
public class ReceivedBillModel {
    // 应收处理组织
    public static final String ORG = "org";
    // 客户主体
    public static final String REC_ORG = "recorg";
    // 单据日期
    public static final String BIZDATE = "bizdate";
    // 结算方式
    public static final String SETTLEMENT_TYPE = "settletype";
    // 币别
    public static final String CURRENCY = "currency";
    // 本位币
    public static final String BASECURRENCY = "basecurrency";
    // 收款金额
    public static final String REC_AMOUNT = "recamount";
    // 收款本位币金额
    public static final String REC_LOCAL_AMOUNT = "localamount";
    // 汇率
    public static final String EXCHANGERATE = "exchangerate";
    // 往来户类型
    public static final String ASSTACTTYPE = "asstacttype";
    // 往来户
    public static final String ASSTACT = "asstact";
    // 分录
    public static final String ENTRY = "entry";
    // 物料
    public static final String E_MATERIAL = "e_material";
    // 物料版本
    public static final String E_MATERIALVERSION = "e_materialversion";
    // 费用项目
    public static final String E_EXPENSEITEM = "e_expenseitem";
    // 原币金额
    public static final String E_AMOUNT = "e_amount";
    // 本位币金额
    public static final String E_LOCAL_AMT = "e_localamount";
    // 已结算金额
    public static final String E_SETTLED_AMT = "e_settledamt";
    // 未结算金额
    public static final String E_UNSETTLED_AMT = "e_unsettledamt";
    // 来源单据编号
    public static final String E_COREBILLNO = "e_corebillno";
    // 来源单据行号
    public static final String E_COREBILLENTRYSEQ = "e_corebillentryseq";
    // WBS
    public static final String ENTRY_E_WBS = "wbs";
    // 项目
    public static final String ENTRY_E_PROJECT = "project";
}
