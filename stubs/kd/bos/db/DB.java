/*
 * Stand-in for the ERP platform's database access: runs the given SQL with its parameters on H2
 * over JDBC, inside the thread's open transaction when there is one. The URL is the system
 * property kd.db.url, by default an in-memory database that loads the project's schema.
 */
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.tx.TX;

public class DB {

    private static final String URL = System.getProperty("kd.db.url",
            "jdbc:h2:mem:kd;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/t_ar_invoicenobill.sql'");

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() * 1000);

    private interface Work<T> {
        T run(Connection connection) throws SQLException;
    }

    /**
     * A new connection to the database; the caller closes it.
     */
    public static Connection connect() {
        try {
            return DriverManager.getConnection(URL);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T run(Work<T> work) {
        Connection current = TX.currentConnection();
        try {
            if (current != null) {
                return work.run(current);
            }
            try (Connection connection = connect()) {
                return work.run(connection);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static void bind(PreparedStatement statement, Object[] params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
    }

    /**
     * The route is ignored here: every route reaches the one H2 database named by kd.db.url, while
     * the platform's DB runs the SQL on the database of that route.
     */
    public static boolean execute(DBRoute route, String sql, Object[] params) {
        return run(connection -> {
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                bind(statement, params);
                return statement.execute();
            }
        });
    }

    public static int[] executeBatch(DBRoute route, String sql, List<Object[]> paramsList) {
        return run(connection -> {
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                for (Object[] params : paramsList) {
                    bind(statement, params);
                    statement.addBatch();
                }
                return statement.executeBatch();
            }
        });
    }

    /**
     * Reads all rows of the query into the returned data set.
     */
    public static DataSet queryDataSet(String algoKey, DBRoute route, String sql) {
        return run(connection -> {
            List<Row> rows = new ArrayList<>();
            try (PreparedStatement statement = connection.prepareStatement(sql);
                 ResultSet resultSet = statement.executeQuery()) {
                ResultSetMetaData meta = resultSet.getMetaData();
                while (resultSet.next()) {
                    Map<String, Object> values = new HashMap<>();
                    for (int i = 1; i <= meta.getColumnCount(); i++) {
                        values.put(meta.getColumnLabel(i).toLowerCase(), resultSet.getObject(i));
                    }
                    rows.add(new Row(values));
                }
            }
            return new DataSet(rows);
        });
    }

    public static long genLongId(String tableName) {
        return IDS.incrementAndGet();
    }

    public static long genGlobalLongId() {
        return IDS.incrementAndGet();
    }
}
