/*
 * Stand-in for the ERP platform's database route. This stand-in keeps one database, so the route
 * is only a name.
 */
package kd.bos.db;

public class DBRoute {

    private final String routeKey;

    public DBRoute(String routeKey) {
        this.routeKey = routeKey;
    }
}
