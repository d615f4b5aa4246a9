/*
 * Supplies the SQLite open helper that an implementing object exposes.
 */
package app.store;

public interface OpenHelperProvider {
    androidx.sqlite.db.SupportSQLiteOpenHelper getOpenHelper();
}
