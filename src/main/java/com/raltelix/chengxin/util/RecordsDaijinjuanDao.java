/*
 * Keeps a list of distinct name strings in the recordsdaijinjuan table through
 * RecordDaiJinJuanSQLiteHelper. addRecords inserts a name only after isHasRecord has found no
 * equal name. getRecordsList returns every name in query order, querySimlarRecord returns the
 * names that contain a keyword, and deleteAllRecords empties the table. Most methods open the
 * database, keep it in the shared recordsDb field and close it before returning.
 */
package com.raltelix.chengxin.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordsDaijinjuanDao {

    RecordDaiJinJuanSQLiteHelper recordHelper;
    SQLiteDatabase recordsDb;

    public RecordsDaijinjuanDao(Context context) {
        recordHelper =new RecordDaiJinJuanSQLiteHelper(context);
    }

    public void addRecords(String name) {
        if (!isHasRecord(name)) {
            // getReadableDatabase normally returns a writable database, which the insert needs;
            // isHasRecord has already closed its own handle.
            recordsDb = recordHelper.getReadableDatabase();
            ContentValues values =new ContentValues();
            values.put("name", name);
            recordsDb.insert("recordsdaijinjuan", null, values);
            recordsDb.close();
        }
    }

    public boolean isHasRecord(String name) {
        // Null or empty names start out as found, so addRecords never stores an empty name.
        boolean isHasRecord = "".equals(name)||TextUtils.isEmpty(name) ? true : false;
        recordsDb = recordHelper.getReadableDatabase();
        Cursor cursor = recordsDb.query("recordsdaijinjuan", null, null, null, null, null, null);
        // Reads every row and compares in Java with case-sensitive equals; the scan does not stop
        // at the first match.
        while (cursor.moveToNext()) {
            String password = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (name.equals(password)) {
                isHasRecord = true;
            }
        }
        recordsDb.close();
        cursor.close();
        return isHasRecord;
    }

    /**
     * 获取所有Records
     * @return 返回List<String>保存 记录
     */
    public List<String> getRecordsList() {
        List<String> recordList = new ArrayList<>();
        recordsDb =recordHelper.getReadableDatabase();
        Cursor cursor = recordsDb.query("recordsdaijinjuan", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            recordList.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }
        recordsDb.close();
        cursor.close();
        return recordList;
    }

    /**
     *
     * @param keyWords 关键字
     * @return 返回 Record List
     */
    public List<String> querySimlarRecord(String keyWords) {
        //模糊查询 ；like, 名称中包含keyWords的记录
        String sql = "select * from recordsdaijinjuan where name like ?" +" order by " +
                "name ";
        List<String> recordList = new ArrayList<String>();
        // The keyword is bound as a parameter wrapped in %, so "ab" matches "xaby". A % or _
        // inside the keyword still acts as a LIKE wildcard, and SQLite's LIKE ignores ASCII case
        // by default.
        Cursor cursor = recordHelper.getReadableDatabase().rawQuery(sql, new String[]{"%" + keyWords + "%"});
        while (cursor.moveToNext()) {
            recordList.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }
        cursor.close();
        return recordList;
    }

    public void deleteAllRecords() {
        recordsDb = recordHelper.getWritableDatabase();
        // Removes every row. With AUTOINCREMENT, new rows still get ids above the largest id ever
        // used.
        recordsDb.execSQL("delete from recordsdaijinjuan");
        recordsDb.close();
    }
}
