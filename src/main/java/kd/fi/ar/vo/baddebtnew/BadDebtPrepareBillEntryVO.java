/*
 * Carries entry-level data for bad-debt preparation on top of BadDebtPrepareBillVO: product,
 * expense, profit center and cost center ids, source bill and source entry ids, and a map of all
 * entry fields. It only stores values through getters and setters; long ids are 0 until set and
 * the entry map starts empty.
 */
package kd.fi.ar.vo.baddebtnew;

import java.util.HashMap;
import java.util.Map;

public class BadDebtPrepareBillEntryVO extends BadDebtPrepareBillVO {

    // 产品
    private long materialId;
    private long proFitCenterId;
    private long cProFitCenterId;
    private long costCenterId;
    // 费用
    private long expenseItemId;
    // 源单内码
    private long srcBillId;
    // 源单行内码
    private long srcEntryId;
    //获取分录的所有字段
    private Map<String, Object> entryMap = new HashMap<>(16);
    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(final long materialId) {
        this.materialId = materialId;
    }

    public long getExpenseItemId() {
        return expenseItemId;
    }

    public void setExpenseItemId(final long expenseItemId) {
        this.expenseItemId = expenseItemId;
    }

    /**
     * Reads 0 when never set, so a zero here cannot be told apart from an unassigned source bill.
     */
    public long getSrcBillId() {
        return srcBillId;
    }

    public void setSrcBillId(final long srcBillId) {
        this.srcBillId = srcBillId;
    }

    public long getSrcEntryId() {
        return srcEntryId;
    }

    public void setSrcEntryId(final long srcEntryId) {
        this.srcEntryId = srcEntryId;
    }

    /**
     * Returns the live map, so callers adding entries change this object; setEntryMap swaps the
     * reference, null included.
     */
    public Map<String, Object> getEntryMap() {
        return entryMap;
    }

    public void setEntryMap(final Map<String, Object> entryMap) {
        this.entryMap = entryMap;
    }

    public long getCProFitCenterId() {
        return cProFitCenterId;
    }

    public void setCProFitCenterId(final long cProFitCenterId) {
        this.cProFitCenterId = cProFitCenterId;
    }

    public long getProFitCenterId() {
        return proFitCenterId;
    }

    public void setProFitCenterId(final long proFitCenterId) {
        this.proFitCenterId = proFitCenterId;
    }

    public long getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(final long costCenterId) {
        this.costCenterId = costCenterId;
    }
}
