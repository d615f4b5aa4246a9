/*
 * Stand-in for room-paging's LimitOffsetPagingSource, which the registry does not serve: pages a
 * Room query by LIMIT and OFFSET, keyed by item position, and invalidates itself when one of its
 * tables changes.
 */
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(db.queryExecutor.asCoroutineDispatcher()) {
        val offset = params.key ?: 0
        val limit = params.loadSize
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val rows = db.query(query).use { convertRows(it) }
        query.release()
        // This stub runs no COUNT query, so its pages carry no itemsBefore or itemsAfter. The
        // room-paging class counts the rows and fills both.
        LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - limit), if (rows.size < limit) null else offset + rows.size)
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
