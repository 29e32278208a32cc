/*
 * Local contact store kept in a private contact.db. App.onCreate calls init, and getInstance
 * returns null until then.
 */
package com.norraria.imsdk.contact.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norraria.imsdk.contact.model.GroupEntity;

import lombok.Getter;

public final class ContactDaoManager {

    @Getter
    private static ContactDaoManager instance;
    public final SQLiteDatabase db;

    private ContactDaoManager(SQLiteDatabase db) {
        this.db = db;
        // Runs on every init; IF NOT EXISTS keeps rows from earlier runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS group_entity (user_uid TEXT, group_id TEXT, group_name TEXT)");
    }

    public static void init(Context context) { instance = new ContactDaoManager(context.openOrCreateDatabase("contact.db", Context.MODE_PRIVATE, null)); }

    public GroupEntity getGroup(String userUid, String groupId) {
        try (Cursor cursor = db.rawQuery("SELECT group_name FROM group_entity WHERE user_uid = ? AND group_id = ?", new String[]{userUid, groupId})) {
            // With duplicate rows only one is read, and no match gives null. The try block closes
            // the cursor either way.
            return cursor.moveToFirst() ? new GroupEntity(cursor.getString(0)) : null;
        }
    }
}
