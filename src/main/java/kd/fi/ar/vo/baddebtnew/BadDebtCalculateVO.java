/*
 * Holds the state of one bill entry while bad debt is calculated: identifiers, dates, amounts in
 * original and local currency, dimension ids, the bill and entry field maps, and the offset data
 * later used to update write-off status in the database. Every member is a plain field with a
 * getter and setter, and nothing is computed or checked here, so callers fill the object and read
 * it back later. The collections start as empty hash maps or sets, and their getters return the
 * live objects, so changes a caller makes act on this instance directly. Unset long ids read as 0,
 * and unset amounts, dates and strings read as null.
 */
package kd.fi.ar.vo.baddebtnew;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BadDebtCalculateVO {

    // 单据内码
    private long billId;
    // 分录内码
    private long billEntryId;
    // 核销单分录内码
    private long woffBillEntryId;
    // 单据日期
    private Date bizDate;
    // 单据类型
    private String billType;
    // 余额
    private BigDecimal balance;
    // 本位币余额
    private BigDecimal localBalance;
    /**应收和应付金额原币字段*/
    private BigDecimal recamount;
    /**应收和应付金额本币字段*/
    private BigDecimal recamountlocal;
    // 汇率
    private BigDecimal exchangeRate;
    // 单据编号
    private String billNo;
    // 备注
    private String remark;
    // 原始单据日期
    private Date srcBizDate;
    /**
     * 汇率日期
     */
    private Date exrateDate;
    // 往来类型
    private String asstactType;
    // 核算币别内码
    private long currencyId;
    // 核算客户/供应商
    private long asstactId;
    // 汇率表内码
    private long exrateTableId;
    // 部门内码
    private long departmentId;
    // 产品内码
    private long materialId;
    // 费用内码
    private long expenseItemId;
    // 项目内码
    private long projectId;
    // 成本中心
    private long costCenterId;
    // 利润中心
    private long proFitCenterId;
    /**
     * Has no comment of its own and is private, so it is reached only through getCProFitCenterId
     * and setCProFitCenterId; like every long id here it reads 0 until set.
     */
    private long cProFitCenterId;
    // 报价
    private String quotation;
    //获取单据的所有字段
    private Map<String, Object> billMap = new HashMap<>(16);

    //获取分录的所有字段
    private Map<String, Object> entryMap = new HashMap<>(16);

    //该应收单在核销单中所有关联的行内码集合
    private Set<Long> woffBillEntryIdSet = new HashSet<>(16);
    /** 计算核销字段所需字段的key */
    String offsetKey;
    /**Map的主要作用:在循环改变余额时,匹配到该笔坏账的核销关系时。
     *
     *  改变数据库中单据上核销状态时需要用到此Map中的核销关系字段
     */
    private HashMap<String ,Object> allOffsetFieldMap = new HashMap<>(32);
    public long getBillId() {
        return billId;
    }

    public void setBillId(final long billId) {
        this.billId = billId;
    }

    public long getBillEntryId() {
        return billEntryId;
    }

    public void setBillEntryId(final long billEntryId) {
        this.billEntryId = billEntryId;
    }

    public long getWoffBillEntryId() {
        return woffBillEntryId;
    }

    public void setWoffBillEntryId(final long woffBillEntryId) {
        this.woffBillEntryId = woffBillEntryId;
    }

    public Date getBizDate() {
        return bizDate;
    }

    public void setBizDate(final Date bizDate) {
        this.bizDate = bizDate;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(final String billType) {
        this.billType = billType;
    }

    /**
     * Returns null until setBalance runs, so arithmetic on the result needs a null check first.
     */
    public BigDecimal getBalance() {
        return balance;
    }

    /**
     * No scale, sign or null check is made; whatever BigDecimal is passed is stored as is.
     */
    public void setBalance(final BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getLocalBalance() {
        return localBalance;
    }

    public void setLocalBalance(final BigDecimal localBalance) {
        this.localBalance = localBalance;
    }

    /**
     * The rate is stored independently of balance and localBalance; setting it does not recompute
     * localBalance, and setting either balance does not touch the rate.
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(final BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(final String billNo) {
        this.billNo = billNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public Date getSrcBizDate() {
        return srcBizDate;
    }

    public void setSrcBizDate(final Date srcBizDate) {
        this.srcBizDate = srcBizDate;
    }

    public String getAsstactType() {
        return asstactType;
    }

    public void setAsstactType(final String asstactType) {
        this.asstactType = asstactType;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(final long currencyId) {
        this.currencyId = currencyId;
    }

    public long getAsstactId() {
        return asstactId;
    }

    public void setAsstactId(final long asstactId) {
        this.asstactId = asstactId;
    }

    public long getExrateTableId() {
        return exrateTableId;
    }

    public void setExrateTableId(final long exrateTableId) {
        this.exrateTableId = exrateTableId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(final long departmentId) {
        this.departmentId = departmentId;
    }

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

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(final long projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns the map itself, not a copy, so a put through the result changes the data this object
     * carries.
     */
    public Map<String, Object> getBillMap() {
        return billMap;
    }

    /**
     * Replaces the map reference; passing null makes later getBillMap calls return null, and
     * entries of the replaced map are no longer seen here.
     */
    public void setBillMap(final Map<String, Object> billMap) {
        this.billMap = billMap;
    }

    public Map<String, Object> getEntryMap() {
        return entryMap;
    }

    public void setEntryMap(final Map<String, Object> entryMap) {
        this.entryMap = entryMap;
    }

    /**
     * Because the default is a HashSet, adding an id that is already present leaves the set
     * unchanged, so each write-off entry id is held once.
     */
    public Set<Long> getWoffBillEntryIdSet() {
        return woffBillEntryIdSet;
    }

    /**
     * Swaps in the caller's set, which then takes over the duplicate handling and ordering of
     * whatever Set type it is.
     */
    public void setWoffBillEntryIdSet(final Set<Long> woffBillEntryIdSet) {
        this.woffBillEntryIdSet = woffBillEntryIdSet;
    }

    public String getQuotation() {
        return quotation;
    }

    public void setQuotation(final String quotation) {
        this.quotation = quotation;
    }

    /**
     * Kept separately from balance; changing one of the two never changes the other here.
     */
    public BigDecimal getRecamount() {
        return recamount;
    }

    public void setRecamount(final BigDecimal recamount) {
        this.recamount = recamount;
    }

    public BigDecimal getRecamountlocal() {
        return recamountlocal;
    }

    public void setRecamountlocal(final BigDecimal recamountlocal) {
        this.recamountlocal = recamountlocal;
    }

    public Date getExrateDate() {
        return exrateDate;
    }

    public void setExrateDate(final Date exrateDate) {
        this.exrateDate = exrateDate;
    }

    /**
     * The field has no access modifier, so classes in this package can also read or write it
     * directly without going through this getter and setter.
     */
    public String getOffsetKey() {
        return offsetKey;
    }

    public void setOffsetKey(final String offsetKey) {
        this.offsetKey = offsetKey;
    }

    /**
     * The field and this pair are typed as HashMap rather than Map, so only a HashMap or a
     * subclass can be passed in; the getter returns the live map.
     */
    public HashMap<String, Object> getAllOffsetFieldMap() {
        return allOffsetFieldMap;
    }

    public void setAllOffsetFieldMap(final HashMap<String, Object> allOffsetFieldMap) {
        this.allOffsetFieldMap = allOffsetFieldMap;
    }

    /**
     * This id and cProFitCenterId are separate fields, so setting one leaves the other at its old
     * value or 0.
     */
    public long getProFitCenterId() {
        return proFitCenterId;
    }

    public void setProFitCenterId(final long proFitCenterId) {
        this.proFitCenterId = proFitCenterId;
    }

    /**
     * The capital C after get comes from the field name's leading c, which the setter name
     * repeats.
     */
    public long getCProFitCenterId() {
        return cProFitCenterId;
    }

    public void setCProFitCenterId(final long cProFitCenterId) {
        this.cProFitCenterId = cProFitCenterId;
    }

    public long getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(final long costCenterId) {
        this.costCenterId = costCenterId;
    }
}
