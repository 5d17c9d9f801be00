/*
 * Room's implementation of the favourites database, built on a single favorite_wallpaper table at
 * schema version 2. createOpenHelper hands Room a delegate that creates, drops, opens and checks
 * that table; createInvalidationTracker lets observers react to its changes; favoriteDao builds
 * the one DAO lazily. CREATE_FAVORITES is also run by the 1-to-2 migration, so a migrated database
 * and a fresh one end up with the same table.
 */
package com.live.wallpaper.glitter.wallpaper.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.wallpaper.dao.FavoriteDao;
import app.wallpaper.dao.FavoriteDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room's compiler gives. The table SQL, onValidateSchema and the
 * identity hash must all describe the same schema, or opening the database fails.
 */
@SuppressWarnings("unchecked")
public final class WallpaperDatabase_Impl extends WallpaperDatabase {
  /**
   * The composite key matches FavoriteWallpaper's primaryKeys; IF NOT EXISTS lets the statement
   * run on a database that already has the table.
   */
  static final String CREATE_FAVORITES = "CREATE TABLE IF NOT EXISTS `favorite_wallpaper` (`uniqid` TEXT NOT NULL, `materialType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `smallImg` TEXT, `bigImg` TEXT, `materialUrl` TEXT, `favorite` INTEGER NOT NULL, PRIMARY KEY(`uniqid`, `materialType`, `type`))";

  /**
   * Volatile so the unlocked read in favoriteDao sees a DAO that another thread has fully built.
   */
  private volatile FavoriteDao _favoriteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed here is the schema version and must equal version = 2 on WallpaperDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_FAVORITES);
        // Room keeps the schema's identity hash in this table, in row 42; on open it compares the
        // stored value with the hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," + "identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1f0b7c3e2a4f6b8c9d0e1f2a3b4c5d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached when Room drops and recreates the schema; registered callbacks are then told
        // about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `favorite_wallpaper`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored first, so the invalidation tracker and the callbacks that
        // follow work on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's usual step before a migration, removing FTS content-sync triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The three key columns hold primary-key positions 1 to 3; the others are not in the key.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(8);
        // The third argument mirrors NOT NULL in CREATE_FAVORITES, so uniqid is TEXT, not null, at
        // key position 1.
        _columns.put("uniqid", new TableInfo.Column("uniqid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("materialType", new TableInfo.Column("materialType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("smallImg", new TableInfo.Column("smallImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("bigImg", new TableInfo.Column("bigImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("materialUrl", new TableInfo.Column("materialUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not null but outside the key, matching favorite INTEGER NOT NULL.
        _columns.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("favorite_wallpaper", _columns, _foreignKeys, _indices);
        // The columns actually on disk; any difference in type, nullability or key position makes
        // the open fail with both descriptions.
        final TableInfo _existing = TableInfo.read(_db, "favorite_wallpaper");
        if (! _info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_wallpaper(com.live.wallpaper.glitter.wallpaper.data.model.FavoriteWallpaper).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1f0b7c3e2a4f6b8c9d0e1f2a3b4c5d", "9a8b7c6d5e4f30211f2e3d4c5b6a7988");
    // Ties the database file name to the callback above, which Room drives on create, open and
    // migration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this table is watched; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_wallpaper");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since it rewrites the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite_wallpaper`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL is checkpointed first so VACUUM can shrink the file; VACUUM only runs when no
      // transaction is open, as SQLite forbids it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations; the only path up from version 1 is the Migration in WallpaperDatabase.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room looks up each DAO's type converters through this map.
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked locking: threads share one FavoriteDao_Impl per database, and the lock is
    // taken only while none exists yet.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
