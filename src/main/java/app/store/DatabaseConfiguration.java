/*
 * Holds the settings for a Room database as public final fields that are set once in the
 * constructor. The constructor copies most arguments as given. It always stores false for
 * multi-instance invalidation and empty lists for type converters and auto-migrations.
 * isMigrationPossible reads only two of the stored flags to decide whether a migration between two
 * versions should be tried.
 */
package app.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String databaseName;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final List<RoomDatabase.Callback> callbacks;
    public final boolean allowMainThreadQueries;
    public final RoomDatabase.JournalMode journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean multiInstanceInvalidation;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;
    public final List<Object> typeConverters;
    public final List<AutoMigrationSpec> autoMigrations;

    @SuppressLint({"LambdaLast"})
    public DatabaseConfiguration(Context context, String databaseName, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory, RoomDatabase.MigrationContainer migrationContainer, List callbacks, boolean allowMainThreadQueries, RoomDatabase.JournalMode journalMode, Executor queryExecutor, Executor transactionExecutor, Intent multiInstanceInvalidationIntent, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade, Set migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile, Callable copyFromInputStream, List typeConverters, List autoMigrationSpecs) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.databaseName = databaseName;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        // Always false, whatever intent is passed in.
        this.multiInstanceInvalidation = false;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        // The passed type converters and auto-migration specs are not kept.
        this.typeConverters = Collections.emptyList();
        this.autoMigrations = Collections.emptyList();
    }

    /**
     * Returns false only when i is greater than i2 and destructive downgrade is allowed; in every
     * other case it returns requireMigration. For example, (5, 3) with destructive downgrade
     * allowed gives false, while (3, 5) or (4, 4) gives requireMigration.
     */
    public boolean isMigrationPossible(int i, int i2) {
        boolean z = true;
        // The ternary-to-int test is just i > i2, so equal versions never take this early return.
        if ((i > i2 ? 1 : 0) != 0 && this.allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        if (!this.requireMigration) {
            z = false;
        }
        return z;
    }
}
