/*
 * Defines the SQLite storage behind the database class: one table, `InstagramPostModel`, plus
 * Room's `room_master_table`. `createOpenHelper` builds a `RoomOpenHelper` whose delegate creates
 * the tables on first use and checks an existing file against the expected columns. On every open,
 * the delegate stores the connection, starts the invalidation tracker and notifies the registered
 * callbacks. `createInvalidationTracker` tells the tracker which table to watch. The DAO is
 * created lazily, once per database instance, behind a volatile field. `clearAllTables` empties
 * the table inside a transaction.
 */
package me.lannelor.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import instagram.dao.InstagramPostDao;
import instagram.dao.InstagramPostDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class LannelorDatabase_Impl extends LannelorDatabase {
    /**
     * Stays null until the first `getInstagramPostDao` call. It is volatile so that the unlocked
     * null check in that method sees a fully constructed DAO that another thread published.
     */
    public volatile InstagramPostDao instagramPostDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker has no shadow tables or views to resolve. It
        // observes only the table named on the next line, and that table name must match the one
        // used in the SQL below.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InstagramPostModel");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with schema version 2. The first hash string passed after it must
        // equal the hash that `createAllTables` writes into `room_master_table`, or the stored
        // identity will not match the expected one.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // Column names, types and NOT NULL flags here must match the
                        // `TableInfo.Column` entries in `onValidateSchema`. Change one and not the
                        // other, and validation reports a mismatch. Only `id` and the four flag
                        // columns `isVerified`, `isVideo`, `isStoredToServer` and
                        // `isChildStoreToServer` are NOT NULL.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `InstagramPostModel` (`moreInfoUrl` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` TEXT, `userId` INTEGER, `parentId` TEXT, `caption` TEXT, `mediaType` TEXT, `mediaUrl` TEXT, `videoUrl` TEXT, `permalink` TEXT, `price` TEXT, `likes` TEXT, `thumbnailUrl` TEXT, `thumbnailUrl2` TEXT, `timestamp` TEXT, `username` TEXT, `profileImage` TEXT, `fullName` TEXT, `shopName` TEXT, `telegramUrl` TEXT, `whatsapp_url` TEXT, `externalUrl` TEXT, `phoneNumber` TEXT, `biography` TEXT, `isVerified` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `discoverMethod` TEXT, `isStoredToServer` INTEGER NOT NULL, `isChildStoreToServer` INTEGER NOT NULL, `createAt` TEXT, `rank` INTEGER, `buyButtonText` TEXT, `instagramCategoryName` TEXT)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE on a fixed primary key keeps exactly one identity row,
                        // even if this runs against a database that already has one.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e43de57040c87a9647f314a0e9dc3952')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // Only the entity table is dropped; `room_master_table` is left in place.
                        _db.execSQL("DROP TABLE IF EXISTS `InstagramPostModel`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                // Registered callbacks are only checked for null here.
                                Objects.requireNonNull(mCallbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase _db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                // Registered callbacks are only checked for null here.
                                Objects.requireNonNull(mCallbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // The connection is stored before the tracker is initialised and before
                        // callbacks run, so code they trigger can already reach the open database.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                // Callbacks get `onOpen` in registration order, after the tracker
                                // is ready.
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                        // Runs before any migration step, so sync triggers are removed before the
                        // schema changes.
                        DBUtil.dropFtsSyncTriggers(_db);

                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        // Initial capacity 33 equals the number of columns put below, one per
                        // column in the CREATE statement.
                        final HashMap<String, TableInfo.Column> _columnsInstagramPostModel = new HashMap<String, TableInfo.Column>(33);
                        _columnsInstagramPostModel.put("moreInfoUrl", new TableInfo.Column("moreInfoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // `id` is the only column with notNull true and a primary-key position of
                        // 1. Every other column uses position 0, meaning it is not part of the
                        // key.
                        _columnsInstagramPostModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("permalink", new TableInfo.Column("permalink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("likes", new TableInfo.Column("likes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("thumbnailUrl2", new TableInfo.Column("thumbnailUrl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("profileImage", new TableInfo.Column("profileImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("shopName", new TableInfo.Column("shopName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("telegramUrl", new TableInfo.Column("telegramUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("whatsapp_url", new TableInfo.Column("whatsapp_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("externalUrl", new TableInfo.Column("externalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // This flag and the other three NOT NULL flag columns carry notNull true,
                        // matching their NOT NULL in the CREATE statement.
                        _columnsInstagramPostModel.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("discoverMethod", new TableInfo.Column("discoverMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("isStoredToServer", new TableInfo.Column("isStoredToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("isChildStoreToServer", new TableInfo.Column("isChildStoreToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("buyButtonText", new TableInfo.Column("buyButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstagramPostModel.put("instagramCategoryName", new TableInfo.Column("instagramCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // The expected schema has no foreign keys or indices. Adding either to the
                        // table means adding it to these sets too.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysInstagramPostModel = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesInstagramPostModel = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoInstagramPostModel = new TableInfo("InstagramPostModel", _columnsInstagramPostModel, _foreignKeysInstagramPostModel, _indicesInstagramPostModel);
                        // Reads the live table definition from the opened database so it can be
                        // compared with the expected one.
                        final TableInfo _existingInstagramPostModel = TableInfo.read(_db, "InstagramPostModel");
                        // On any difference, validation fails with a message that prints both the
                        // expected and the found table. The message ends in a "Found:" dump, so
                        // the exact differing column can be read off it.
                        if (!_infoInstagramPostModel.equals(_existingInstagramPostModel)) {
                            return new RoomOpenHelper.ValidationResult(false, "InstagramPostModel(me.lannelor.data.model.InstagramPostModel).\n"
                                    + " Expected:\n" + _infoInstagramPostModel + "\n"
                                    + " Found:\n" + _existingInstagramPostModel);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "e43de57040c87a9647f314a0e9dc3952", "a67f8abae49e2df51b324e3d366e933a");
        // The open helper gets the caller's context, the database name and the `RoomOpenHelper`
        // callback. With a null name, SQLite opens an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Checks the calling thread before any database work, so a disallowed call never touches
        // the database.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If `execSQL` throws, `setTransactionSuccessful` is skipped and `endTransaction` in
            // the finally block rolls the delete back, leaving all rows in place.
            super.beginTransaction();
            // Removes every row but keeps the table. With AUTOINCREMENT, SQLite does not reset the
            // id sequence, so new rows continue after the highest id ever used.
            _db.execSQL("DELETE FROM `InstagramPostModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so the specs map is ignored and an empty list is returned.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: no auto-migration spec classes have to be supplied by the builder.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with an empty list, so it requires no type converters.
        _typeConvertersMap.put(InstagramPostDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public InstagramPostDao getInstagramPostDao() {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (instagramPostDao != null) {
            return instagramPostDao;
        } else {
            synchronized (this) {
                // Re-checked under the lock so that two threads that both saw null create only one
                // `InstagramPostDaoImpl`. The later thread returns the instance the first one
                // stored.
                if (instagramPostDao == null) {
                    instagramPostDao = new InstagramPostDaoImpl(this);
                }
                return instagramPostDao;
            }
        }
    }
}
