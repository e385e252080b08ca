/*
 * Maps ChatUserProfile objects to rows of the chat_user_profile table and back through Room. The
 * constructor builds three statement adapters on the shared RoomDatabase: insert-or-replace,
 * delete by id, and update by id. The insert and update adapters bind all thirteen columns by
 * position. insert, delete and update each run one adapter inside their own transaction.
 * findByNameAndApp reads at most one row matching a nickname and app pair and rebuilds the entity
 * column by column. The interests and tags lists pass through the one ListStringConverter instance
 * in both directions, so the text it writes is what the query reads back.
 */
package com.pridador.smartkeyboard.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridador.smartkeyboard.database.converter.ListStringConverter;
import com.pridador.smartkeyboard.database.entry.ChatUserProfile;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatUserProfileDao_Impl implements ChatUserProfileDao {
    // Database that every statement and query here runs against; all three adapters are created on
    // it, so the transactions begun in insert, delete and update cover their writes.
    public final RoomDatabase __db;

    // Built once in the constructor and reused by every insert call, so its SQL and binder are
    // fixed for the life of this object.
    public final EntityInsertionAdapter<ChatUserProfile> __insertionAdapterOfChatUserProfile;

    // One converter shared by both binders and by the query reader; lists written by its serialize
    // must be parseable by its stringToObject, or findByNameAndApp cannot rebuild them.
    public final ListStringConverter listStringConverter = new ListStringConverter();

    // Matches rows by id alone, so the other fields of the profile passed to delete have no effect
    // on which row goes.
    public final EntityDeletionOrUpdateAdapter<ChatUserProfile> __deletionAdapterOfChatUserProfile;

    // Rewrites every column of the row whose id equals the profile's id.
    public final EntityDeletionOrUpdateAdapter<ChatUserProfile> __updateAdapterOfChatUserProfile;

    public ChatUserProfileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatUserProfile = new EntityInsertionAdapter<ChatUserProfile>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes with a unique or primary key
                // constraint is removed and the new row is written in its place. nullif(?, 0)
                // sends an id of 0 to SQLite as NULL, so a profile built with id 0 is not stored
                // with 0 as its key. A nonzero id such as 42 passes through unchanged and can
                // replace the existing row 42.
                return "INSERT OR REPLACE INTO `chat_user_profile` (`id`,`nickname`,`persona_key`,`app`,`gender`,`age`,`intimacy`,`location`,`interests`,`tags`,`personality`,`zodiac`,`occupation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatUserProfile value) {
                // Positions 1 to 13 follow the column list in createQuery; changing the order on
                // one side without the other puts values in the wrong columns. The id is bound as
                // a long with no null check.
                statement.bindLong(1, value.getId());
                // Each string field is bound as SQL NULL when it is null, so findByNameAndApp
                // later reads that field back as null.
                if (value.getNickname() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNickname());
                }
                if (value.getPersonaKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPersonaKey());
                }
                if (value.getApp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getApp());
                }
                if (value.getGender() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getGender());
                }
                if (value.getAge() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getAge());
                }
                if (value.getIntimacy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getIntimacy());
                }
                if (value.getLocation() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLocation());
                }
                // A null list is stored as NULL without calling the converter; any non-null list,
                // including an empty one, goes through serialize and is stored as text.
                final String _tmp = value.getInterests() == null ? null : ChatUserProfileDao_Impl.this.listStringConverter.serialize(value.getInterests());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }
                final String _tmp_1 = value.getTags() == null ? null : ChatUserProfileDao_Impl.this.listStringConverter.serialize(value.getTags());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }
                if (value.getPersonality() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getPersonality());
                }
                if (value.getZodiac() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getZodiac());
                }
                if (value.getOccupation() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getOccupation());
                }
            }
        };
        // Binds only the id; a profile whose id matches no row deletes nothing and raises no
        // error.
        this.__deletionAdapterOfChatUserProfile = new EntityDeletionOrUpdateAdapter<ChatUserProfile>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `chat_user_profile` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatUserProfile value) {
                statement.bindLong(1, value.getId());
            }
        };
        // Binds fourteen values: the thirteen columns for SET, then the id again for the WHERE
        // clause.
        this.__updateAdapterOfChatUserProfile = new EntityDeletionOrUpdateAdapter<ChatUserProfile>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its own
                // changes. Because the WHERE clause takes the same id as the SET, the row is found
                // by its current id and keeps that id.
                return "UPDATE OR ABORT `chat_user_profile` SET `id` = ?,`nickname` = ?,`persona_key` = ?,`app` = ?,`gender` = ?,`age` = ?,`intimacy` = ?,`location` = ?,`interests` = ?,`tags` = ?,`personality` = ?,`zodiac` = ?,`occupation` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatUserProfile value) {
                statement.bindLong(1, value.getId());
                if (value.getNickname() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNickname());
                }
                if (value.getPersonaKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPersonaKey());
                }
                if (value.getApp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getApp());
                }
                if (value.getGender() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getGender());
                }
                if (value.getAge() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getAge());
                }
                if (value.getIntimacy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getIntimacy());
                }
                if (value.getLocation() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLocation());
                }
                final String _tmp = value.getInterests() == null ? null : ChatUserProfileDao_Impl.this.listStringConverter.serialize(value.getInterests());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }
                final String _tmp_1 = value.getTags() == null ? null : ChatUserProfileDao_Impl.this.listStringConverter.serialize(value.getTags());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }
                if (value.getPersonality() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getPersonality());
                }
                if (value.getZodiac() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getZodiac());
                }
                if (value.getOccupation() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getOccupation());
                }
                // Parameter 14 feeds the WHERE clause. With id 7 bound at both 1 and 14, row 7 is
                // rewritten in place; a profile whose id matches no row updates nothing.
                statement.bindLong(14, value.getId());
            }
        };
    }

    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back. assertNotSuspendingTransaction throws when called from inside
    // one of Room's suspending transactions, where this blocking path is not allowed.
    @Override
    public void insert(ChatUserProfile profile) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfChatUserProfile.insert(profile);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Same transaction pattern as insert: the delete is committed only if handle returns normally.
    @Override
    public void delete(ChatUserProfile profile) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfChatUserProfile.handle(profile);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Same transaction pattern as insert: a constraint failure from the UPDATE OR ABORT leaves the
    // table as it was.
    @Override
    public void update(ChatUserProfile profile) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfChatUserProfile.handle(profile);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Looks up one profile by exact nickname and app match and returns null when none exists. It
    // is read-only and runs outside any explicit transaction.
    @Override
    public ChatUserProfile findByNameAndApp(String nickname, String app) {
        final String _sql = "select * from chat_user_profile where nickname = ? AND app = ?";
        // Takes a pooled query with room for two arguments; the finally block must release it so
        // the pool can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null nickname or app is bound as SQL NULL, which matches no row.
        if (nickname == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nickname);
        }
        _argIndex = 2;
        if (app == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, app);
        }
        this.__db.assertNotSuspendingTransaction();
        // The cursor is closed in the finally block on every path, including when reading a column
        // throws.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, so reading does not depend on the
            // column order that select * returns. A column missing from the table throws here,
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfPersonaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "persona_key");
            final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "interests");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "personality");
            final int _cursorIndexOfZodiac = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac");
            final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
            final ChatUserProfile _result;
            // Only the first row is used. There is no ORDER BY, so when several rows share the
            // same nickname and app, SQLite decides which one comes first. An empty result yields
            // null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                final String _tmpPersonaKey;
                if (_cursor.isNull(_cursorIndexOfPersonaKey)) {
                    _tmpPersonaKey = null;
                } else {
                    _tmpPersonaKey = _cursor.getString(_cursorIndexOfPersonaKey);
                }
                final String _tmpApp;
                if (_cursor.isNull(_cursorIndexOfApp)) {
                    _tmpApp = null;
                } else {
                    _tmpApp = _cursor.getString(_cursorIndexOfApp);
                }
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                final String _tmpAge;
                if (_cursor.isNull(_cursorIndexOfAge)) {
                    _tmpAge = null;
                } else {
                    _tmpAge = _cursor.getString(_cursorIndexOfAge);
                }
                final String _tmpIntimacy;
                if (_cursor.isNull(_cursorIndexOfIntimacy)) {
                    _tmpIntimacy = null;
                } else {
                    _tmpIntimacy = _cursor.getString(_cursorIndexOfIntimacy);
                }
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                final List<String> _tmpInterests;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInterests)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInterests);
                }
                // A NULL column gives a null list and skips the converter; otherwise the stored
                // text is parsed by the same converter that wrote it.
                _tmpInterests = _tmp == null ? null : listStringConverter.stringToObject(_tmp);
                final List<String> _tmpTags;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = _tmp_1 == null ? null : listStringConverter.stringToObject(_tmp_1);
                final String _tmpPersonality;
                if (_cursor.isNull(_cursorIndexOfPersonality)) {
                    _tmpPersonality = null;
                } else {
                    _tmpPersonality = _cursor.getString(_cursorIndexOfPersonality);
                }
                final String _tmpZodiac;
                if (_cursor.isNull(_cursorIndexOfZodiac)) {
                    _tmpZodiac = null;
                } else {
                    _tmpZodiac = _cursor.getString(_cursorIndexOfZodiac);
                }
                final String _tmpOccupation;
                if (_cursor.isNull(_cursorIndexOfOccupation)) {
                    _tmpOccupation = null;
                } else {
                    _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
                }
                // Arguments go in the order the ChatUserProfile constructor takes them, and each
                // one comes from the column of the same name.
                _result = new ChatUserProfile(_tmpId,_tmpNickname,_tmpPersonaKey,_tmpApp,_tmpGender,_tmpAge,_tmpIntimacy,_tmpLocation,_tmpInterests,_tmpTags,_tmpPersonality,_tmpZodiac,_tmpOccupation);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first and then the pooled statement is released, even when
            // building the result threw.
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because the ListStringConverter used here is created by this class itself rather than
    // supplied through the database.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
