package com.galvarix.kingclient.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored users. Each method opens the database itself, so open() is optional.
 */
public class UserDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "xunyee_user";

    public UserDatabase(Context context) {
        super(context, "kingclient.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " user_id TEXT NOT NULL UNIQUE, user_key TEXT, note TEXT, checkin_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        getWritableDatabase();
    }

    public long getCount() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    public List<XunyeeUser> getAllUsers() {
        List<XunyeeUser> users = new ArrayList<XunyeeUser>();
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[] { "user_id", "user_key", "note", "checkin_date" }, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            XunyeeUser user = new XunyeeUser();
            user.setUserId(cursor.getString(0));
            user.setKey(cursor.getString(1));
            user.setNote(cursor.getString(2));
            user.setCheckinDate(cursor.getString(3));
            users.add(user);
        }
        cursor.close();
        return users;
    }

    public boolean exists(String userId) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "user_id = ?",
                new String[] { userId }) > 0;
    }

    public void addUser(XunyeeUser user) {
        ContentValues values = new ContentValues();
        values.put("user_id", user.getUserId());
        values.put("user_key", user.getKey());
        values.put("note", user.getNote());
        values.put("checkin_date", user.getCheckinDate());
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void updateCheckinDate(String userId, String date) {
        ContentValues values = new ContentValues();
        values.put("checkin_date", date);
        getWritableDatabase().update(TABLE, values, "user_id = ?", new String[] { userId });
    }

    public void deleteUser(String userId) {
        getWritableDatabase().delete(TABLE, "user_id = ?", new String[] { userId });
    }
}
