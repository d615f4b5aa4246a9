package me.lannelor.data.db

import androidx.room.RoomDatabase
import instagram.dao.InstagramPostDao

/**
 * Room's implementation of this class and of its DAO is LannelorDatabase_Impl.
 */
abstract class LannelorDatabase : RoomDatabase() {
    abstract val instagramPostDao: InstagramPostDao
}
