package paging

import androidx.paging.PagingSource
import me.lannelor.data.model.InstagramPostModel

/**
 * Makes the paging source of one shop's products: by the shop's user id, or from the products URL
 * given as catId when there is one.
 */
interface UserProductsPagingSourceFactory {
    /**
     * The paging key is a String, not a page number.
     */
    fun create(sellerUserId: Long, catId: String, catName: String): PagingSource<String, InstagramPostModel>
}
