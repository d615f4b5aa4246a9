package me.lannelor.data.db

import androidx.room.RoomDatabase
import instagram.dao.InstagramPostDao

/**
 * Room generates the concrete implementation of this class and of actionDao.
 */
abstract class LannelorDatabase : RoomDatabase() {
    abstract fun actionDao(): InstagramPostDao
}
