/*
 * Stand-in for the ERP platform's transaction handle. Closing the handle that began the
 * transaction commits it, or rolls it back when any handle in it was marked; closing a joined
 * handle does nothing.
 */
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;

public class TXHandle implements AutoCloseable {

    final Connection connection;

    private final TXHandle owner;

    private boolean rollback;

    TXHandle(Connection connection) {
        this.connection = connection;
        this.owner = null;
    }

    TXHandle(TXHandle owner) {
        this.connection = owner.connection;
        this.owner = owner;
    }

    public void markRollback() {
        if (owner != null) {
            owner.markRollback();
        } else {
            rollback = true;
        }
    }

    @Override
    public void close() {
        if (owner != null) {
            return;
        }
        try (Connection closing = connection) {
            if (rollback) {
                closing.rollback();
            } else {
                closing.commit();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        } finally {
            TX.end(this);
        }
    }
}
