package kd.fi.ar.consts;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 单据字段抽象(废弃)
 */
@SdkDeprecated
public class ArBaseBillModel {

    /******************************* 单据头字段 *******************************/
    // 应收处理组织
    public static final String HEAD_ORG = "org";
    // 单据编号
    public static final String HEAD_NUMBER = "billno";
    // 单据日期
    public static final String HEAD_BIZDATE = "bizdate";
    // 到期日
    public static final String HEAD_DUEDATE = "duedate";
    // 账龄截至日期
    public static final String HEAD_ACCT_AGE_DATE = "acctagecalcdate";
    // 业务类型
    public static final String HEAD_BIZTYPE = "biztype";
    // 往来户类型
    public static final String HEAD_ASSTACTTYPE = "asstacttype";
    // 往来户
    public static final String HEAD_ASSTACT = "asstact";
    // 支付方式
    public static final String HEAD_PAYMODE = "paymode";
    // 支付方式为现金
    public static final String ENUM_PAYMODE_CASH = "CASH";
    // 支付方式为信用证
    public static final String ENUM_PAYMODE_CREDIT = "CREDIT";
    // 支付条件
    public static final String HEAD_PAYCOND = "paycond";
    // 备注
    public static final String HEAD_REMARK = "remark";
    // 客户主体
    public static final String HEAD_RECORG = "recorg";
    // 单据状态
    public static final String HEAD_STATUS = "billstatus";
    // 收没应收应收金额(原币)
    public static final String HEAD_RECAMOUNT = "recamount";
    // 收没应收应收金额(本位币)
    public static final String HEAD_RECLOCALAMT = "reclocalamt";
    // 币别
    public static final String HEAD_CURRENCY = "currency";
    // 汇率
    public static final String HEAD_EXCHANGERATE = "exchangerate";
    // 汇率表
    public static final String HEAD_EXRATEABLE = "exratetable";
    // 汇率日期
    public static final String HEAD_EXRATEDATE = "exratedate";
    // 汇率类型
    public static final String HEAD_QUOTATION = "quotation";
    // 价税合计
    public static final String HEAD_AMOUNT = "amount";
    // 价税合计(本位币)
    public static final String HEAD_LOCALAMT = "localamt";
    // 税额
    public static final String HEAD_TAX = "tax";
    // 税额(本位币)
    public static final String HEAD_TAXLOC = "taxlocamt";
    /** 已开票金额(原币) */
    public static final String INVOICEDAMT = "invoicedamt";
    /** 未开票金额(原币) */
    public static final String UNINVOICEDAMT = "uninvoicedamt";
    /** 销售组织 */
    public static final String HEAD_SALESORG = "salesorg";
    /** 销售组织部门 */
    public static final String HEAD_SALESGROUP = "salesgroup";
    /** 业务员 */
    public static final String HEAD_SALESMAN = "salesman";
    /** 是否含税 */
    public static final String ISINCLUDETAX = "isincludetax";
    /** 收款分摊规则 */
    public static final String HEAD_SPLITSCHEME = "splitscheme";
    /** 部门 */
    public static final String HEAD_DEPARTMENT = "department";
    /** 来源单据ID */
    public static final String HEAD_SOURCE_BILL_ID = "sourcebillid";
    /******************************* 单据头字段 END *******************************/

    /******************************* 分录字段 *******************************/
    // 分录
    public static final String ENTRYENTITY = "entry";
    // 物料
    public static final String ENTRY_MATERIAL = "e_material";
    // 物料版本
    public static final String ENTRY_MATERIALVERSION = "e_materialversion";
    // 费用项目
    public static final String ENTRY_EXPENSEITEM = "e_expenseitem";
    // 计量单位
    public static final String ENTRY_MEASUREUNIT = "e_measureunit";
    // 数量
    public static final String ENTRY_QUANTITY = "e_quantity";
    // 基本单位
    public static final String ENTRY_BASEUNIT = "e_baseunit";
    // 换算系数
    public static final String ENTRY_UNITCOEFFICIENT = "e_unitcoefficient";
    // 基本单位数量
    public static final String ENTRY_BASEUNITQTY = "e_baseunitqty";
    // 赠品
    public static final String ENTRY_ISPRESENT = "e_ispresent";
    // 单价
    public static final String ENTRY_UNITPRICE = "e_unitprice";
    // 标准含税金额(原币)
    public static final String ENTRY_AMOUNT = "e_amount";
    // 标准含税金额(本位币)
    public static final String ENTRY_LOCALAMT = "e_localamt";
    // 税率ID
    public static final String ENTRY_TAXRATEID = "taxrateid";
    // 税率
    public static final String ENTRY_TAXRATE = "e_taxrate";
    // 税码
    public static final String ENTRY_TAXCODE = "e_taxcode";
    // 标准含税单价
    public static final String ENTRY_TAXUNITPRICE = "e_taxunitprice";
    // 标准税额(原币)
    public static final String ENTRY_TAX = "e_tax";
    // 标准税额(本位币)
    public static final String ENTRY_TAXLOC = "e_taxlocalamt";
    // 折扣类型
    public static final String ENTRY_DISCOUNTMODE = "e_discountmode";
    // 折扣比例(%)
    public static final String ENTRY_DISCOUNTRATE = "e_discountrate";
    // 折扣额(原币)
    public static final String ENTRY_DISCOUNTAMOUNT = "e_discountamount";
    // 折扣额(本位币)
    public static final String ENTRY_DISCOUNTLOCALAMT = "e_discountlocalamt";
    // 折让额(原币)
    public static final String ENTRY_ADJUSTAMOUNT = "e_adjustamount";
    // 折让额(本位币)
    public static final String ENTRY_ADJUSTLOCALAMT = "e_adjustlocalamt";
    // 实际单价
    public static final String ENTRY_ACTUNITPRICE = "e_actunitprice";
    // 实际含税单价
    public static final String ENTRY_ACTTAXUNITPRICE = "e_acttaxunitprice";
    // 收没应收应收金额(原币)
    public static final String ENTRY_RECAMOUNT = "e_recamount";
    // 收没应收应收金额(本位币)
    public static final String ENTRY_RECLOCALAMT = "e_reclocalamt";
    // 来源单据类型
    public static final String ENTRY_COREBILLTYPE = "e_corebilltype";
    // 来源单据编号
    public static final String ENTRY_COREBILLNUMBER = "e_corebillno";
    // 来源单据分录行标
    public static final String ENTRY_COREBILLENTRYSEQ = "e_corebillentryseq";
    // 分录备注
    public static final String ENTRY_EREMARK = "e_remark";
    // 已开票数量
    public static final String ENTRY_EINVOICEDQTY = "e_invoicedqty";
    // 未开票数量
    public static final String ENTRY_EUNINVOICEDQTY = "e_uninvoicedqty";
    /** 未确认数量 */
    public static final String ENTRY_UNCONFIRMBASEQTY = "e_unconfirmbaseqty";
    /** 已确认数量 */
    public static final String ENTRY_CONFIRMBASEQTY = "e_confirmedbaseqty";
    /** 是否发货后开票 */
    public static final String ENTRY_SHIPMENTINVOICE = "e_shipmentinvoice";
    /**** 是否发货后开票--开票 ****/
    public static final String SHIPMENTINVOICE_INVOICE = "B";
    /**** 是否发货后开票--既发货又开票 ****/
    public static final String SHIPMENTINVOICE_SHIPMENT_AND_INVOICE = "C";

    /******************************* 分录字段 END *******************************/

    /******************************* 后加的字段 *******************************/
    // 本位币
    public static final String HEAD_BASECURRENCY = "basecurrency";
    // 启用期初单据
    public static final String HEAD_ISPERIOD = "isperiod";
    // 来源单据类型
    public static final String HEAD_SRCBILLTYPE = "sourcebilltype";
    // 来源单据ID
    public static final String HEAD_SRCBILLID = "sourcebillid";
    // 来源单据编号
    public static final String HEAD_SRCBILLNO = "sourcebillno";
    // 创建人
    public static final String HEAD_CREATOR = "creator";
    // 创建时间
    public static final String HEAD_CREATETIME = "createtime";
    // 修改人
    public static final String HEAD_MODIFIER = "modifier";
    // 修改时间
    public static final String HEAD_MODIFYTIME = "modifytime";
    // 审核人
    public static final String HEAD_AUDITOR = "auditor";
    // 审核时间
    public static final String HEAD_AUDITTIME = "auditdate";
    // 单据来源方式
    public static final String HEAD_BILLSRCTYPE = "billsrctype";

    /******************************* 后加的字段 END *******************************/

    /******************************* 基础值定义 *******************************/

    // 新增
    public static final String BAR_NEW = "bar_new";
    // 删除
    public static final String BAR_DEL = "bar_del";
    // 保存
    public static final String BAR_SAVE = "bar_save";
    // 提交
    public static final String BAR_SUBMIT = "bar_submit";
    // 撤销
    public static final String BAR_UNSUBMIT = "bar_unsubmit";
    // 提交并新增
    public static final String BAR_SUBMITANDNEW = "bar_submitandnew";
    // 打印
    public static final String BAR_PRINT = "bar_print";
    // 审核
    public static final String BAR_AUDIT = "bar_audit";
    // 反审核
    public static final String BAR_UNAUDIT = "bar_unaudit";
    // 审核流查看
    public static final String BAR_TRACK = "bar_track";
    // 凭证
    public static final String BAR_GENVOUCHER = "bar_generatevoucher";

    /******************************* 基础值定义 *******************************/

}
