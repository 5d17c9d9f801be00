/*
 * Backs FavoriteDao with Room's runtime pieces. insert and delete each run a pooled adapter
 * statement inside their own transaction. getAll hands Room's invalidation tracker a callable, and
 * the tracker reruns it whenever favorite_wallpaper changes. find runs a one-off parameterised
 * query. Both queries turn rows into FavoriteWallpaper through the shared read helper, and
 * bindString turns null strings into SQL NULL for the adapters.
 */
package app.wallpaper.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.wallpaper.glitter.wallpaper.data.model.FavoriteWallpaper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Written by hand in the form Room's compiler gives for FavoriteDao. Every value reaches SQLite as
 * a bound parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  // All statements, transactions and the invalidation tracker go through this database.
  private final RoomDatabase __db;

  // This adapter builds its compiled INSERT OR REPLACE once and reuses it for every insert call.
  private final EntityInsertionAdapter<FavoriteWallpaper> __insertionAdapterOfFavoriteWallpaper;

  private final EntityDeletionOrUpdateAdapter<FavoriteWallpaper> __deletionAdapterOfFavoriteWallpaper;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteWallpaper = new EntityInsertionAdapter<FavoriteWallpaper>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: favouriting a stored material again rewrites its row.
        return "INSERT OR REPLACE INTO `favorite_wallpaper` (`uniqid`,`materialType`,`type`,`name`,`smallImg`,`bigImg`,`materialUrl`,`favorite`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteWallpaper value) {
        // Indexes follow the column list in createQuery, from 1 uniqid to 8 favorite. Reordering
        // one without the other would put values in the wrong columns.
        bindString(stmt, 1, value.getUniqid());
        stmt.bindLong(2, value.getMaterialType());
        stmt.bindLong(3, value.getType());
        bindString(stmt, 4, value.getName());
        bindString(stmt, 5, value.getSmallImg());
        bindString(stmt, 6, value.getBigImg());
        bindString(stmt, 7, value.getMaterialUrl());
        // The flag is stored as 1 or 0, and read turns it back with != 0.
        stmt.bindLong(8, value.isFavorite() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfFavoriteWallpaper = new EntityDeletionOrUpdateAdapter<FavoriteWallpaper>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a fresh copy of the material deletes the stored row.
        return "DELETE FROM `favorite_wallpaper` WHERE `uniqid` = ? AND `materialType` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteWallpaper value) {
        // Indexes follow the WHERE order: uniqid, materialType, type.
        bindString(stmt, 1, value.getUniqid());
        stmt.bindLong(2, value.getMaterialType());
        stmt.bindLong(3, value.getType());
      }
    };
  }

  /**
   * bindString does not take null, so nulls are bound explicitly.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(FavoriteWallpaper wallpaper) {
    // This is Room's check that the blocking call is not made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteWallpaper.insert(wallpaper);
      // Marking success makes endTransaction commit. If insert throws, this is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FavoriteWallpaper wallpaper) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows removed, which is ignored here. Deleting a material that
      // is not stored is not an error.
      __deletionAdapterOfFavoriteWallpaper.handle(wallpaper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavoriteWallpaper>> getAll() {
    final String _sql = "SELECT * FROM favorite_wallpaper";
    // The statement has no arguments. It is held for the LiveData's whole life and returned to the
    // pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again on Room's query executor each time the table changes while observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"favorite_wallpaper"}, false, new Callable<List<FavoriteWallpaper>>() {
      @Override
      public List<FavoriteWallpaper> call() throws Exception {
        // Each run opens a new cursor, which is closed in finally even when reading a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count is used as the initial capacity, so the list does not regrow.
          final List<FavoriteWallpaper> _result = new ArrayList<FavoriteWallpaper>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This returns the shared statement to Room's pool once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public FavoriteWallpaper find(String uniqid, int materialType, int type) {
    final String _sql = "SELECT * FROM favorite_wallpaper WHERE uniqid = ? AND materialType = ? AND type = ? LIMIT 1";
    // acquire takes a pooled statement sized for three arguments, so it must be released, as the
    // finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // A null uniqid binds SQL NULL. Because "uniqid = NULL" matches no row, find then returns
    // null.
    if (uniqid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uniqid);
    }
    _statement.bindLong(2, materialType);
    _statement.bindLong(3, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // LIMIT 1 with moveToFirst yields at most one item, and no row yields null.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, so it goes back to the pool only when
      // no longer read.
      _statement.release();
    }
  }

  /**
   * Columns are looked up by name, so SELECT * works whatever the table's column order.
   */
  private static FavoriteWallpaper read(Cursor _cursor) {
    // getAll and find both build their items through this helper, so a new column needs only one
    // change here.
    final FavoriteWallpaper _item = new FavoriteWallpaper();
    _item.setUniqid(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uniqid")));
    _item.setMaterialType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "materialType")));
    _item.setType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")));
    _item.setName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")));
    _item.setSmallImg(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "smallImg")));
    _item.setBigImg(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "bigImg")));
    _item.setMaterialUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "materialUrl")));
    // Any non-zero stored value counts as favourited.
    _item.setFavorite(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "favorite")) != 0);
    return _item;
  }

  // No type converters are needed, since every column maps to a String, int or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
