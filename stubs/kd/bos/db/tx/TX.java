/*
 * Stand-in for the ERP platform's transaction scopes, one stack of open transactions a thread.
 * required joins the thread's open transaction or begins one; requiresNew always begins its own,
 * which DB calls use until it is closed.
 */
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;

import kd.bos.db.DB;

public class TX {

    private static final ThreadLocal<Deque<TXHandle>> OPEN = ThreadLocal.withInitial(ArrayDeque::new);

    public static TXHandle required(String tag) {
        TXHandle current = OPEN.get().peek();
        return current == null ? requiresNew(tag) : new TXHandle(current);
    }

    public static TXHandle required() {
        return required(null);
    }

    public static TXHandle requiresNew(String tag) {
        Connection connection = DB.connect();
        try {
            connection.setAutoCommit(false);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        TXHandle handle = new TXHandle(connection);
        OPEN.get().push(handle);
        return handle;
    }

    /**
     * The connection of the thread's innermost open transaction, or null.
     */
    public static Connection currentConnection() {
        TXHandle current = OPEN.get().peek();
        return current == null ? null : current.connection;
    }

    static void end(TXHandle handle) {
        OPEN.get().remove(handle);
    }
}
