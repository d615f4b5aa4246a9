package app.store;

public abstract class StatementExecutor<T> extends r_2 {
    public StatementExecutor(androidx.room.i_2 database) {
        super(database);
    }

    /**
     * On any Throwable, d(statement) runs and the throwable is rethrown unchanged. The check
     * against c runs only after success.
     */
    public final void execute(T t) {
        u0.g_2 statement = a();
        try {
            bindStatement(statement, t);
            statement.H0();
        } catch (Throwable e) {
            d(statement);
            throw e;
        }
        // Frees the shared statement for reuse.
        if (statement == c) {
            a_5.set(false);
        }
    }

    public abstract void bindStatement(u0.g_2 statement, T t);
}
