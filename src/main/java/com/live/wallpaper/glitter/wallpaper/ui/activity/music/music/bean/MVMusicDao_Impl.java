/*
 * Implements MVMusicDao on a RoomDatabase by turning each MVMusicEntity into SQL and back. The
 * constructor prepares one insert and one delete statement adapter; insertAll and delete run them
 * inside a transaction, while getAll runs a plain query and copies each cursor row into a new
 * entity. Every column is a string, and a null field maps to SQL NULL in both directions.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MVMusicDao_Impl implements MVMusicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MVMusicEntity> __insertionAdapterOfMVMusicEntity;

  private final EntityDeletionOrUpdateAdapter<MVMusicEntity> __deletionAdapterOfMVMusicEntity;

  public MVMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMVMusicEntity = new EntityInsertionAdapter<MVMusicEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT: if a uid already exists, the primary-key conflict raises an exception
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `MVMusicEntity` (`path`,`icon`,`uid`,`name`,`netPath`) VALUES (?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in the same order as the column list in createQuery:
      // path=1, icon=2, uid=3, name=4, netPath=5; changing one order requires changing the other.
      @Override
      public void bind(SupportSQLiteStatement stmt, MVMusicEntity value) {
        if (value.path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.path);
        }
        if (value.icon == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.icon);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uid);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.netPath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.netPath);
        }
      }
    };
    this.__deletionAdapterOfMVMusicEntity = new EntityDeletionOrUpdateAdapter<MVMusicEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uid alone, so an entity with only uid filled is enough to delete its
        // row.
        return "DELETE FROM `MVMusicEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MVMusicEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
      }
    };
  }

  @Override
  public void insertAll(MVMusicEntity... musics) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All entities go in one transaction; if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch, so a duplicate uid in the third of
    // five entities leaves none of the five stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMVMusicEntity.insert(musics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MVMusicEntity music) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose uid matches; a uid with no row changes nothing and does not throw.
      __deletionAdapterOfMVMusicEntity.handle(music);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MVMusicEntity> getAll() {
    final String _sql = "SELECT * FROM MVMusicEntity";
    // Zero bind arguments because the query has no placeholders; the pooled statement is released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "netPath");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<MVMusicEntity> _result = new ArrayList<MVMusicEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MVMusicEntity _item;
        _item = new MVMusicEntity();
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item.icon = null;
        } else {
          _item.icon = _cursor.getString(_cursorIndexOfIcon);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item.uid = null;
        } else {
          _item.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNetPath)) {
          _item.netPath = null;
        } else {
          _item.netPath = _cursor.getString(_cursorIndexOfNetPath);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every entity field is a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
