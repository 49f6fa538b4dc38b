/*
 * Maintains the t_ar_invoicenobill table, which links receivable bills or bill entries to invoice
 * numbers on the AR route, and shows those numbers from a bill list. Writes go through DbInvoker
 * along three paths. One removes and adds numbers for a single entry. Another deletes by invoice
 * ID and then batch-inserts prepared rows inside one transaction. A third batch-deletes exact
 * entry, number and invoice triples. The hyperlink handler resolves the clicked bill or entry ID,
 * reads the linked numbers through queryInvoiceData and opens them in a modal form under the
 * invoiceData parameter.
 */
package kd.fi.ar.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.list.BillList;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.StringUtils;
import kd.fi.arapcommon.consts.DBRouteConst;
import kd.fi.arapcommon.util.TransactionUtils;

public class InvoiceUtils {

    private static final Log logger = LogFactory.getLog(InvoiceUtils.class);

    /**
     * Form ID of the modal list that the hyperlink handler opens; INVOICEDATA is the custom
     * parameter key that carries the number set to it.
     */
    public static final String INVOICENOBILL_FORM = "invoicenobill_form";

    /**
     * Used only to build the select in queryInvoiceData; the write statements spell the table name
     * out.
     */
    public static final String INVOICENO_TABLE_NAME = "t_ar_invoicenobill";

    public static final String INVOICEDATA = "invoiceData";

    /**
     * 控制发票字符串和长度和在2000个字符以内
     *
     * @param invoiceStr 发票字符串拼接
     * @return 长度不超过2000的发票字符串，且拼接以及截断部分会加上"..."
     */
    public static String limitInvoice(String invoiceStr) {
        // Null or empty strings and strings under 2000 characters come back unchanged; a string of
        // exactly 2000 characters still goes through the trimming below.
        if (StringUtils.isEmpty(invoiceStr) || invoiceStr.length() < 2000) {
            return invoiceStr;
        }
        String endStr = "...";
        int endStrIndex = invoiceStr.lastIndexOf(endStr);
        // 之前有省略号截断过
        if (endStrIndex > 0) {
            // Keeps everything up to the last "..." and re-adds it, dropping text appended after
            // an earlier cut; a "..." at index 0 does not count as a cut.
            return String.join("", invoiceStr.substring(0, endStrIndex), endStr);
        }
        // Drops the last comma-separated piece until the text plus "..." fits in 2000 characters;
        // e.g. a 2005-character string ending ",12345678" loses those 9 characters, leaving 1996 +
        // 3 = 1999.
        while (String.join("", invoiceStr, endStr).length() > 2000) {
            invoiceStr = invoiceStr.substring(0, invoiceStr.lastIndexOf(","));
        }
        return String.join("", invoiceStr, endStr);
    }

    /**
     * 应收发票处理流程
     *
     * @param bill 单据
     * @param returnEntryMap 需要的发票数据Map removeInvoiceNo 用", "分割
     *                       addInvoiceNo addInvoiceCode 只支持增加一条数据
     * @param tarRow 操作的行
     */
    public static void handleInvoiceNo(DynamicObject bill, Map<String, String> returnEntryMap, DynamicObject tarRow) {
        logger.info("handleInvoiceNo1 enter");
        if (bill == null) {
            logger.info("bill is null");
            return;
        }
        // The removals and the insert both run in the one callback passed to TransactionUtils
        // under the tag handleInvoiceNo1.
        TransactionUtils.runInTransaction("handleInvoiceNo1", txHandle -> {
            String removeInvoiceNo = returnEntryMap.get("removeInvoiceNo");
            final long billEntryId = tarRow.getLong("id");
            if (StringUtils.isNotEmpty(removeInvoiceNo)) {
                logger.info("删除发票号码信息：{}", removeInvoiceNo);
                // The separator is exactly a comma plus a space, so "A, B" yields A and B, while
                // "A,B" stays a single number.
                List<String> removeInvoiceNoList = new ArrayList<>(Arrays.asList(removeInvoiceNo.split(", ")));
                if (!removeInvoiceNoList.isEmpty()) {
                    List<Object[]> paramsList = new ArrayList<>();
                    // Each number is deleted only for this entry's id, so the same number linked
                    // to other entries stays.
                    removeInvoiceNoList.forEach(invoiceNo -> paramsList.add(new Object[]{billEntryId, invoiceNo}));
                    String deleteSql = "delete from t_ar_invoicenobill where fbillentryid = ? and finvoiceno = ?";
                    DbInvoker.executeBatch(DBRouteConst.AR, deleteSql, paramsList);
                }
            }
            final String addInvoiceNo = returnEntryMap.get("addInvoiceNo");
            final String addInvoiceCode = returnEntryMap.get("addInvoiceCode");
            if (StringUtils.isEmpty(addInvoiceNo)) {
                // Returning here only ends the callback: removals issued above are not undone by
                // it, and no row is added.
                return;
            }
            logger.info("新增发票号码信息, addInvoiceNo:{}, addInvoiceCode:{}", addInvoiceNo, addInvoiceCode);

            String insertSql = "insert into t_ar_invoicenobill (fid,finvoiceno,finvoicecode,finvoiceid,fbillentryid,fbillid,fbilltype,fcreatetime) values (?, ?, ?, ?, ?, ?, ?, ?)";
            // Adds one row: fid is a new ID for the table, finvoiceid is fixed at 0, fbilltype is
            // the bill's entity name and fcreatetime is the current time. Only one number and code
            // pair is added per call.
            DbInvoker.execute(DBRouteConst.AR, insertSql, new Object[]{
                    DbInvoker.genLongId("t_ar_invoicenobill"),
                    addInvoiceNo,
                    addInvoiceCode,
                    0L,
                    billEntryId,
                    bill.getLong("id"),
                    bill.getDataEntityType().getName(),
                    new Date()});
        });
    }

    /**
     * 应收发票处理流程
     *
     * @param invoiceIdSet    待删除的发票ID集合
     * @param batchParamsList 待插入数据集合
     */
    public static void handleInvoiceNo(Set<Long> invoiceIdSet, List<Object[]> batchParamsList) {
        logger.info("handleInvoiceNo2 enter");
        // TX.required takes part in the caller's transaction or starts one; closing the handle at
        // the end of the try ends this scope.
        try (final TXHandle tx = TX.required("handleInvoiceNo2")) {
            try {
                // Deletes every row for each given invoice ID before inserting, so rows re-added
                // for the same invoices from batchParamsList are not removed afterwards.
                if (!invoiceIdSet.isEmpty()) {
                    logger.info("invoiceIdSet size: {}", invoiceIdSet.size());
                    List<Object[]> paramsList = new ArrayList<>();
                    invoiceIdSet.forEach(pkId -> paramsList.add(new Object[]{pkId}));
                    String deleteSql = "delete from t_ar_invoicenobill where finvoiceid = ?";
                    DbInvoker.executeBatch(DBRouteConst.AR, deleteSql, paramsList);
                }

                if (!batchParamsList.isEmpty()) {
                    logger.info("batchParamsList size: {}", batchParamsList.size());
                    // Each array must give eight values in this statement's column order,
                    // including its own fid.
                    String insertSql = "insert into t_ar_invoicenobill (fid,finvoiceno,finvoicecode,finvoiceid,fbillentryid,fbillid,fbilltype,fcreatetime) values (?, ?, ?, ?, ?, ?, ?, ?)";
                    DbInvoker.executeBatch(DBRouteConst.AR, insertSql, batchParamsList);
                }
            } catch (Exception e) {
                // Any failure marks the transaction for rollback and is rethrown, so the deletes
                // and inserts are rolled back together.
                tx.markRollback();
                throw e;
            }
        }
    }

    /**
     * 查询发票明细
     *
     * @param billId      应收单ID
     * @param billEntryId 应收单分录ID
     * @return 发票数据
     */
    public static Set<String> queryInvoiceData(Long billId, Long billEntryId) {
        logger.info("billId:{}, billEntryId:{}", billId, billEntryId);
        // Returns null, not an empty set, when neither ID is non-zero; callers must check for
        // null.
        if ((billId == null || billId.longValue() == 0) && (billEntryId == null || billEntryId.longValue() == 0)) {
            logger.info("invoiceData empty");
            return null;
        }
        StringBuilder selectSql = new StringBuilder("select finvoiceno from ");
        selectSql.append(INVOICENO_TABLE_NAME).append(" where ");
        // The bill ID wins when both are given; e.g. billId 5 and billEntryId 9 give "select
        // finvoiceno from t_ar_invoicenobill where fbillid = 5".
        if (billId != null && billId.longValue() != 0) {
            selectSql.append("fbillid = ").append(billId);
        } else {
            selectSql.append("fbillentryid = ").append(billEntryId);
        }
        Set<String> invoiceNoSet = new HashSet<>();
        // The DataSet is closed by try-with-resources. An empty result also yields null, and
        // duplicate numbers across entries collapse into one set element.
        try (DataSet ds = DbInvoker.queryDataSet("kd.fi.ar.formplugin.InvoiceNoBillListPlugin", DBRouteConst.AR, selectSql.toString())) {
            if (ds == null || ds.isEmpty()) {
                return null;
            }
            for (Row data : ds) {
                invoiceNoSet.add(data.getString("finvoiceno"));
            }
        }
        return invoiceNoSet;
    }

    /**
     * 超链接点击解析
     *
     * @param view          当前操作form
     * @param args          当前超链接点击事件
     * @param isHeadInvoice true表头批量调整，false分录批量调整
     */
    public static void billListInVoiceHyperLinkClick(IFormView view, HyperLinkClickArgs args, boolean isHeadInvoice) {
        // Cancels the default hyperlink handling, so the only effect of the click is the invoice
        // form opened below.
        args.setCancel(true);
        BillList billList = (BillList) args.getHyperLinkClickEvent().getSource();
        Long billId = null;
        Long entryId = null;
        if (isHeadInvoice) {
            Object pk = billList.getFocusRowPkId();
            // A focus key that is not a Long leaves billId null; with entryId also null the query
            // returns null and no form opens.
            if (pk instanceof Long) {
                billId = (Long) pk;
            }
        } else {
            ListSelectedRow currentSelectedRowInfo = billList.getCurrentSelectedRowInfo();
            logger.info("currentSelectedRowInfo : {}", currentSelectedRowInfo);
            if (currentSelectedRowInfo != null) {
                Object entryIdObj = currentSelectedRowInfo.getEntryPrimaryKeyValue();
                if (entryIdObj instanceof Long) {
                    entryId = (Long) entryIdObj;
                }
            }
        }
        Set<String> invoiceNoSet = queryInvoiceData(billId, entryId);
        if (invoiceNoSet != null && !invoiceNoSet.isEmpty()) {
            FormShowParameter showParameter = new FormShowParameter();
            showParameter.setFormId(INVOICENOBILL_FORM);
            showParameter.setCustomParam(INVOICEDATA, invoiceNoSet);
            showParameter.getOpenStyle().setShowType(ShowType.Modal);
            view.showForm(showParameter);
        } else {
            logger.info("invoiceData empty");
        }
    }


    public static void deleteInvoiceData(List<Object[]> deleteInvoiceNoList) {
        if (deleteInvoiceNoList == null || deleteInvoiceNoList.isEmpty()) {
            logger.info("deleteInvoiceNoList is null or empty");
            return;
        }
        logger.info("deleteInvoiceNoList size : {}", deleteInvoiceNoList.size());
        // Contents are logged only for fewer than 100 rows to keep log lines bounded; larger
        // batches log only their size.
        if (deleteInvoiceNoList.size() < 100) {
            StringBuilder sbInfo = new StringBuilder();
            deleteInvoiceNoList.forEach(param -> sbInfo.append(Arrays.toString(param)).append("||"));
            logger.info("deleteInvoiceNoList : {}", sbInfo.toString());
        }
        // Each array must be ordered entry ID, invoice number, invoice ID, and a row is removed
        // only when all three match. No transaction is opened here, so the caller decides the
        // scope.
        String deleteSql = "delete from t_ar_invoicenobill where fbillentryid = ? and finvoiceno = ? and finvoiceid = ?";
        DbInvoker.executeBatch(DBRouteConst.AR, deleteSql, deleteInvoiceNoList);
    }
}
