package app.store;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The database name and write-ahead logging calls are forwarded, so delegate must be set before
 * either runs, or they throw NullPointerException.
 */
public final class DelegatingOpenHelper implements u0.d_2, OpenHelperProvider {
    public u0.d_2 delegate;
    public NoOpTransaction transactionListener;

    public static final class NoOpTransaction implements u0.b_2 {
    }

    public static class PendingQuery implements u0.g_2 {
        public String sql;
        public ArrayList<Object> bindArgs;
    }

    @Override
    public u0.d_2 getOpenHelper() {
        return this.delegate;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public u0.b_2 F0() {
        // A null transactionListener fails here with NullPointerException before the throw below
        // is reached.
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
