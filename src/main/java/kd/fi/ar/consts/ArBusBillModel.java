/*
 * String keys for the entry and header fields of a receivable bill, so other code reads and writes
 * those fields by constant name instead of by literal. Every member is a static final String
 * compile-time constant, so Java inlines its value into each class that uses it, and a changed
 * value takes effect there only after that class is recompiled. Several keys equal ones declared
 * in ArBaseBillModel: ENTRY_E_REC_AMT and ArBaseBillModel.ENTRY_RECAMOUNT both hold "e_recamount".
 */
package kd.fi.ar.consts;

import kd.fi.arapcommon.consts.ArApBusModel;

/**
 * Inherits the constants of ArApBusModel, and any constant declared here under the same name hides
 * the inherited one when referenced through this class. ENTRY_P_REC_AMT holds "planpricetax", the
 * same key as ArFinBillModel.PLAN_PRICETAX, even though it sits among the header keys.
 */
public class ArBusBillModel extends ArApBusModel {

    /*==================================分录字段==================================*/
    //收没应收应收金额(原币)
    public static final String ENTRY_E_REC_AMT = "e_recamount";
    //收没应收应收金额(本位币)
    public static final String ENTRY_E_REC_LOCAL_AMT = "e_reclocalamt";
    //已确认金额
    public static final String ENTRY_E_CONFIRM_AMT = "e_confirmedamt";
    //未确认金额
    public static final String ENTRY_E_UNCONFIRM_AMT = "e_unconfirmamt";
    //未开票金额(不含税)
    public static final String ENTRY_E_UNINVOICE_NOTAX_AMT = "e_uninvnotaxamt";
    //未确认数量
    public static final String ENTRY_E_UNCONFIRM_QTY = "e_unconfirmqty";
    //未关联发票数量
    public static final String ENTRY_E_UNRELATE_INVOICE_QTY = "e_unrelateinvqty";
    //未关联发票金额
    public static final String ENTRY_E_UNRELATE_INVOICE_AMT = "e_unrelateinvamt";
    //未关联发票金额(本位币)
    public static final String ENTRY_E_UNRELATE_INVOICE_LOCAL_AMT = "e_unrelateinvlocamt";
    //未开票金额本位币(不含税)
    public static final String ENTRY_E_UNINVOICE_NOTAX_LOCAL_AMT = "e_uninvnotaxlocalamt";
    //应确认金额
    public static final String ENTRY_E_AMOUNT = "e_amount";
    /*==================================分录字段结束==================================*/

    /*==================================表头字段==================================*/
    //收没应收应收金额(原币)
    public static final String HEAD_REC_AMT = "recamount";
    //收没应收应收金额(本位币)
    public static final String HEAD_REC_LOCAL_AMT = "reclocalamt";
    //已确认金额
    public static final String ENTRY_P_REC_AMT = "planpricetax";
    //已确认本位币金额
    public static final String ENTRY_P_REC_LOCAL_AMT = "planpricetaxloc";

    //已开票金额(原币)
    public static final String ENTRY_P_INVOICE_AMT = "p_invoicedamt";
    //未开票金额(原币)
    public static final String ENTRY_P_UNINVOICE_AMT = "p_uninvoicedamt";
    //已开票金额(本位币)
    public static final String ENTRY_P_INVOICE_LOCAL_AMT = "p_invoicedlocamt";
    //未开票金额(本位币)
    public static final String ENTRY_P_UNINVOICE_LOCAL_AMT = "p_uninvoicedlocamt";

    //税额
    public static final String HEAD_TAX = "tax";
    //原币总金额含税，即表头收款金额
    public static final String HEAD_AMOUNT = "amount";
    //未关联发票金额
    public static final String HEAD_UNRELATE_INVOICE_AMT = "unrelateinvamt";
    /*==================================表头字段结束==================================*/

}
