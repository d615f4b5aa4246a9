package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class StatementExecutor<T> extends SharedSQLiteStatement {
    public StatementExecutor(RoomDatabase database) {
        super(database);
    }

    /**
     * On any Throwable, the statement is released and the throwable is rethrown unchanged.
     */
    public final void execute(T t) {
        SupportSQLiteStatement statement = acquire();
        try {
            bindStatement(statement, t);
            statement.executeInsert();
        } catch (Throwable e) {
            release(statement);
            throw e;
        }
        // Frees the shared statement for reuse.
        release(statement);
    }

    public abstract void bindStatement(SupportSQLiteStatement statement, T t);
}
