/*
 * Static pass-throughs to the platform DB class for the AR utilities, covering statement
 * execution, batch execution, dataset queries and ID generation. Each forwards its arguments
 * unchanged and returns the DB result as is.
 */
package kd.fi.ar.util;

import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.sdk.annotation.SdkInternal;

public class DbInvoker {

    /**
     *
     * @param route 数据库route
     * @param sql 需要执行的sql语句
     * @param params sql语句对应的参数数组
     * @return 执行结果
     */
    public static boolean execute(final DBRoute route, final String sql, final Object[] params) {
        return DB.execute(route, sql, params);
    }

    /**
     * 批量执行同一条sql语句，每组参数执行一次
     * @param route {@link DBRoute}
     * @param sql sql执行模板
     * @param paramsList 参数数据列表
     * @return 执行结果
     */
    public static int[] executeBatch(final DBRoute route, String sql, final List<Object[]> paramsList) {
        // Each array in paramsList binds the placeholders of sql once, in order; the returned
        // array is whatever the platform batch call reports.
        return DB.executeBatch(route, sql, paramsList);
    }


    /**
     *
     * @param algoKey 名称空间
     * @param route 数据库route
     * @param sql 执行的select语句
     * @return 执行结果
     */
    public static DataSet queryDataSet(final String algoKey, final DBRoute route, final String sql) {
        // The returned DataSet must be closed; InvoiceUtils does this with try-with-resources.
        return DB.queryDataSet(algoKey, route, sql);
    }


    /**
     * 对于该表生成一个id
     * @param tableName 表名
     * @return 生成的id
     */
    @SdkInternal
    public static long genLongId(final String tableName) {
        // InvoiceUtils uses this for the fid of the single row that handleInvoiceNo inserts into
        // t_ar_invoicenobill.
        return DB.genLongId(tableName);
    }

    /**
     * 生成一个全局ID
     * @return 生成得到的id
     */
    @SdkInternal
    public static long genGlobalLongId() {
        return DB.genGlobalLongId();
    }

}
