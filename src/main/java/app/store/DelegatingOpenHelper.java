/*
 * Wraps another SQLite open helper held in the public delegate field. The database name, the
 * write-ahead-logging switch and getOpenHelper pass straight to it, while both database getters go
 * down one path that throws. Both fields are public and set from outside, so delegate must be
 * assigned before any forwarded call.
 */
package app.store;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingOpenHelper implements SupportSQLiteOpenHelper, OpenHelperProvider {
    public SupportSQLiteOpenHelper delegate;
    public NoOpTransaction transactionListener;

    public abstract static class NoOpTransaction implements SupportSQLiteDatabase {
    }

    public abstract static class PendingQuery implements SupportSQLiteStatement {
        public String sql;
        public ArrayList<Object> bindArgs;
    }

    @Override
    public SupportSQLiteOpenHelper getOpenHelper() {
        return this.delegate;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        // Reads share the writable path, so they throw the same way.
        return getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // A transactionListener that was never set throws NullPointerException here, before the
        // throw below is reached.
        Objects.requireNonNull(this.transactionListener);
        // No database is handed out; this always fails.
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean z) {
        this.delegate.setWriteAheadLoggingEnabled(z);
    }

    @Override
    public void close() {
        // Closing is unsupported and always fails.
        throw null;
    }
}
