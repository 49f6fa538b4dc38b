/*
 * Database routes of the AR and AP tables.
 */
package kd.fi.arapcommon.consts;

import kd.bos.db.DBRoute;

public class DBRouteConst {

    /** 应收数据库路由 */
    public static final DBRoute AR = new DBRoute("ar");

}
