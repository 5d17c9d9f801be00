/*
 * Implements MVMaterialDatabase for Room. It builds the SQLite open helper that creates, checks
 * and opens the single MVMusicEntity table, sets up change tracking for that table and hands out
 * one shared MVMusicDao. RoomOpenHelper drives the delegate: createAllTables on a new file,
 * onValidateSchema after opening or migrating, and onOpen once the database is ready.
 * clearAllTables empties the table inside a transaction and then compacts the file. The delegate's
 * version 1 matches the @Database version.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicDao;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MVMaterialDatabase_Impl extends MVMaterialDatabase {
  /**
   * Set lazily in musicDao under double-checked locking, so every caller shares one DAO instance.
   */
  private volatile MVMusicDao _mVMusicDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version must equal the declared database version. RoomOpenHelper compares the
    // identity hash stored in room_master_table with the first hash string to catch a schema that
    // changed without a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the only NOT NULL column and the primary key, so a second row with the same uid
        // conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MVMusicEntity` (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, `netPath` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," + "identity_hash TEXT)");
        // Stores the schema identity hash so that later opens can check it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2c0f8a7f9c1b6cde9ae29e846a59816')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MVMusicEntity`");
        // mCallbacks holds callbacks added on the builder; the null check covers the case where
        // none were added.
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
        // mDatabase is set and the invalidation tracker is started before the user callbacks run,
        // so those callbacks already see an open, tracked database.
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
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table: five TEXT columns, with uid NOT NULL at primary-key
        // position 1 and the rest nullable at position 0. The table has no foreign keys and no
        // indices.
        final HashMap<String, TableInfo.Column> _columnsMVMusicEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsMVMusicEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMVMusicEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMVMusicEntity.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMVMusicEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMVMusicEntity.put("netPath", new TableInfo.Column("netPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMVMusicEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMVMusicEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMVMusicEntity = new TableInfo("MVMusicEntity", _columnsMVMusicEntity, _foreignKeysMVMusicEntity, _indicesMVMusicEntity);
        final TableInfo _existingMVMusicEntity = TableInfo.read(_db, "MVMusicEntity");
        // Any difference from the table read from disk gives an invalid result whose message shows
        // both the expected and the found layout, and opening the database fails.
        if (! _infoMVMusicEntity.equals(_existingMVMusicEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MVMusicEntity(com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicEntity).\n"
                  + " Expected:\n" + _infoMVMusicEntity + "\n"
                  + " Found:\n" + _existingMVMusicEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a2c0f8a7f9c1b6cde9ae29e846a59816", "10dd8ccabd848831a10f6a5fb26ea656");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration creates the helper, so the file name and callback
    // set above are what it opens with.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only MVMusicEntity is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MVMusicEntity");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MVMusicEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, after the transaction ends, so the write-ahead log is checkpointed
      // even if the delete failed. VACUUM then shrinks the file, but only when no outer
      // transaction is open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations; Arrays.asList with no arguments gives an empty fixed-size list.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Links the DAO class to the converter list its implementation reports.
    _typeConvertersMap.put(MVMusicDao.class, MVMusicDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MVMusicDao musicDao() {
    // Once the DAO exists this path returns it without locking. The synchronized block re-checks,
    // so two threads racing on the first call still create only one DAO.
    if (_mVMusicDao != null) {
      return _mVMusicDao;
    } else {
      synchronized(this) {
        if(_mVMusicDao == null) {
          _mVMusicDao = new MVMusicDao_Impl(this);
        }
        return _mVMusicDao;
      }
    }
  }
}
