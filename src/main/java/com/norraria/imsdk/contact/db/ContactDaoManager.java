package com.norraria.imsdk.contact.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.*;

import com.norraria.imsdk.contact.model.GroupEntity;

public final class ContactDaoManager extends SQLiteOpenHelper {

    private static ContactDaoManager instance;

    private ContactDaoManager(Context context) { super(context, "contact.db", null, 1); }

    public static void init(Context context) { instance = new ContactDaoManager(context); }

    public static ContactDaoManager getInstance() { return instance; }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE group_entity (user_uid TEXT, group_id TEXT, group_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    public GroupEntity getGroup(String userUid, String groupId) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT group_name FROM group_entity WHERE user_uid = ? AND group_id = ?", new String[]{userUid, groupId})) {
            return cursor.moveToFirst() ? new GroupEntity(cursor.getString(0)) : null;
        }
    }
}
