/*
 * Declares Room queries that add, page through, look up and delete saved posts by postId.
 */
package instagram.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import me.lannelor.data.model.InstagramPostModel

/**
 * The bookmarks: saved posts, newest first. InstagramPostDaoImpl is its Room implementation.
 */
@Dao
interface InstagramPostDao {
    /**
     * A row that conflicts on a unique key is overwritten rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(post: InstagramPostModel)

    @Query("SELECT * FROM InstagramPostModel ORDER BY id DESC")
    fun getPagedPosts(): PagingSource<Int, InstagramPostModel>

    /**
     * Returns how many rows were removed, 0 when no post had that id.
     */
    @Query("DELETE FROM InstagramPostModel WHERE postId=?")
    fun deleteByPostId(postId: String): Int

    @Query("SELECT * FROM InstagramPostModel WHERE postId= ?")
    fun getByPostId(postId: String): InstagramPostModel?
}
