/*
 * Declares the database's single DAO accessor, so callers reach the recent_search table only
 * through recentSearchDao.
 */
package app.data;

import androidx.room.RoomDatabase;

import app.data.recent.RecentSearchDaoImpl;

/**
 * The app's Room database: the recent_search table of recent words. AppDatabase_Impl is its
 * implementation, which Room.databaseBuilder finds by name.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract RecentSearchDaoImpl recentSearchDao();
}
