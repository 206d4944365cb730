package sql;

/** A pooled SQL query with positional arguments (bound 1-based, like SQLite). */
public final class SqlQuery {
    public final String sql;
    public final Object[] args;

    private SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** Clears the bound values so nothing outlives the query. */
    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
