/*
 * Column names of the aging report.
 */
package kd.fi.arapcommon.report.acctage;

public class AcctageHelper {

    /**
     * 账龄分组的金额字段名
     * @param group 账龄分组
     * @param col 显示列
     * @return 显示列加分组标识，如 "standard_g1"
     */
    public static String getAmountFieldName(AcctageGroup group, String col) {
        return col + "_" + group.getKey();
    }
}
