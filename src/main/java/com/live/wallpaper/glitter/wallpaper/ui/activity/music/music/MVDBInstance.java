/*
 * Holds one process-wide Room database named "appmaterial", built lazily from the Context passed
 * to the first getInstance call. Later calls reuse that object and ignore their Context. dispose
 * closes the database and clears the singleton, so the next getInstance builds a fresh one.
 * Callers reach the DAOs through getDb.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 数据库入口
 */

public class MVDBInstance {

    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built object.
     */
    private static volatile MVDBInstance instance;

    private static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };
    /**
     * When context is null, database stays null, and getDb() returns null for this instance until
     * dispose() clears it.
     */
    private MVDBInstance(Context context) {
        if (this.database == null) {
            if (null != context) {
                this.database = Room.databaseBuilder(context, MVMaterialDatabase.class, "appmaterial")
                        .addMigrations(MIGRATION_1_2).build();
            }
        }
    }



    public static MVDBInstance getInstance(Context context) {
        if (instance == null) {
            synchronized (MVDBInstance.class) {
                if (instance == null) {
                    instance = new MVDBInstance(context);
                }
            }
        }
        return instance;
    }
    /**
     * Both fields are cleared, not just the database, or getInstance would keep returning this
     * closed object with a null database.
     */
    public void dispose() {
        RoomDatabase db = database;
        if (db != null) {
            db.close();
        }
        database = null;
        instance = null;
    }
    private MVMaterialDatabase database;

    public MVMaterialDatabase getDb() {
        return database;
    }
}
