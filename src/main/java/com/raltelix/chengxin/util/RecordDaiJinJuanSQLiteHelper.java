/*
 * Opens the version 1 database file search_daijinjuan.db and, when the file is first created,
 * builds its only table recordsdaijinjuan with an autoincrementing _id and a name text column.
 */
package com.raltelix.chengxin.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordDaiJinJuanSQLiteHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "search_daijinjuan.db";

    /**
     * A null factory makes SQLite use its default cursor factory.
     */
    public RecordDaiJinJuanSQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql ="CREATE TABLE IF NOT EXISTS recordsdaijinjuan (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
