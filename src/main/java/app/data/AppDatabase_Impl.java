/*
 * Builds the SQLite open helper for schema version 1, creates recent_search on the first open, and
 * hands out one shared RecentSearchDaoImpl. The open callback stores the database and starts the
 * invalidation tracker. The tracker watches recent_search so that LiveData queries run again after
 * writes. clearAllTables empties that same table.
 */
package app.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.recent.RecentSearchDaoImpl;

/**
 * Written by hand in the form of Room's generated code, since no annotation processor runs here.
 * Version 1 creates the table that RecentSearchDaoImpl's SQL names.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Created lazily by recentSearchDao and reused afterwards, so every caller shares one DAO
     * instance.
     */
    private RecentSearchDaoImpl _recentSearchDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The factory and the file name both come from the configuration that Room.databaseBuilder
        // built.
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                // AUTOINCREMENT tells SQLite never to reuse an id, even after its
                                // row is deleted.
                                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT, `date_create` INTEGER)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }

                            @Override
                            public void onOpen(SupportSQLiteDatabase db) {
                                // The invalidation tracker needs the open database to tell
                                // LiveData queries of changes.
                                mDatabase = db;
                                internalInitInvalidationTracker(db);
                            }
                        })
                        .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only recent_search is tracked, so a write to any other table would not notify observers.
        return new InvalidationTracker(this, "recent_search");
    }

    @Override
    public void clearAllTables() {
        // DELETE removes the rows but keeps the table and its AUTOINCREMENT counter, so later ids
        // carry on past the old ones.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `recent_search`");
    }

    @Override
    public synchronized RecentSearchDaoImpl recentSearchDao() {
        // synchronized makes two threads asking at the same moment receive the same instance.
        if (_recentSearchDao == null) {
            _recentSearchDao = new RecentSearchDaoImpl(this);
        }
        return _recentSearchDao;
    }
}
