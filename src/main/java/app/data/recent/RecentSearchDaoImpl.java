/*
 * Persists recent dictionary searches in the recent_search table through Room. Each write method
 * runs one prepared adapter or statement inside its own transaction and marks it successful only
 * after the statement returns, so an exception rolls the change back. Reads go through
 * getAllRecents, whose LiveData re-runs the query whenever Room reports that recent_search
 * changed. The Date on each Recent travels as a nullable long timestamp through one shared
 * DateConverter, in both directions.
 */
package app.data.recent;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dictionary.core.converter.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RecentSearchDaoImpl implements RecentDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Recent> __insertionAdapterOfRecent;
    public final EntityDeletionOrUpdateAdapter<Recent> __deletionAdapterOfRecent;
    public final EntityDeletionOrUpdateAdapter<Recent> __updateAdapterOfRecent;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllRecents;
    /**
     * One converter instance serves the insertion binder, the update binder and the read path, so
     * dates are mapped the same way on write and on read.
     */
    public final DateConverter __timestampConverter = new DateConverter();
    public RecentSearchDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecent = new EntityInsertionAdapter<Recent>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a Recent built with id 0 is inserted
                // without a key instead of colliding with a row whose id is 0. Any other id that
                // already exists has its row replaced by OR REPLACE.
                return "INSERT OR REPLACE INTO `recent_search` (`_id`,`word`,`date_create`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Recent value) {
                stmt.bindLong(1, value.get_id());
                if (value.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWord());
                }
                final Long _tmp;
                // When the converter yields null, column 3 is bound as SQL NULL, because bindLong
                // takes a primitive long.
                _tmp = __timestampConverter.dateToTimestamp(value.getSearchdatetime());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
            }
        };
        this.__deletionAdapterOfRecent = new EntityDeletionOrUpdateAdapter<Recent>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by _id alone, so a Recent whose word or date differs from the
                // stored row still deletes that row.
                return "DELETE FROM `recent_search` WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Recent value) {
                stmt.bindLong(1, value.get_id());
            }
        };
        this.__updateAdapterOfRecent = new EntityDeletionOrUpdateAdapter<Recent>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw from this statement. The transaction
                // in update then ends without being marked successful.
                return "UPDATE OR ABORT `recent_search` SET `_id` = ?,`word` = ?,`date_create` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Recent value) {
                stmt.bindLong(1, value.get_id());
                if (value.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWord());
                }
                final Long _tmp;
                _tmp = __timestampConverter.dateToTimestamp(value.getSearchdatetime());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                // The fourth placeholder repeats the id for the WHERE clause, so the row keeps its
                // key. A Recent whose id matches no row changes nothing and raises no error.
                stmt.bindLong(4, value.get_id());
            }
        };
        // The statement is compiled once and reused across calls through acquire and release in
        // deleteAllRecents.
        this.__preparedStmtOfDeleteAllRecents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM recent_search";
            }
        };
    }

    public void insert(final Recent word) {
        // Fails fast when the caller is inside a suspending Room transaction, because each of
        // these methods opens its own blocking transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecent.insert(word);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Recent word) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfRecent.handle(word);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void update(final Recent word) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfRecent.handle(word);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void deleteAllRecents() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecents.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllRecents.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Recent>> getAllRecents() {
        // Newest searches come first. Rows with a NULL date_create sort last, because SQLite
        // orders NULL below every number.
        final String _sql = "SELECT * FROM recent_search ORDER BY date_create DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument means the query does not run inside a transaction. The callable runs
        // again on each invalidation of recent_search while the LiveData has active observers.
        return __db.getInvalidationTracker().createLiveData(new String[]{"recent_search"}, false, new Callable<List<Recent>>() {
            @Override
            public List<Recent> call() throws Exception {
                // Column indexes are looked up by name on each run, so the column order of SELECT
                // * does not matter. A missing column throws.
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
                    final int _cursorIndexOfSearchdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_create");
                    final List<Recent> _result = new ArrayList<Recent>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Recent _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpWord;
                        if (_cursor.isNull(_cursorIndexOfWord)) {
                            _tmpWord = null;
                        } else {
                            _tmpWord = _cursor.getString(_cursorIndexOfWord);
                        }
                        final Date _tmpSearchdatetime;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfSearchdatetime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfSearchdatetime);
                        }
                        // A NULL date_create reaches the converter as a null Long rather than as
                        // 0.
                        _tmpSearchdatetime = __timestampConverter.fromTimestamp(_tmp);
                        _item = new Recent(_tmpId,_tmpWord,_tmpSearchdatetime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query object is released only when the callable is finalized, because every
                // re-run of the LiveData reuses it.
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list. The DateConverter used here is created directly as a field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
