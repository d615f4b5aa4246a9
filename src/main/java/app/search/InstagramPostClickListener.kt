/*
 * Handles a post click in search results by tagging the post with the fragment's current discover
 * method and then opening the product screen for it.
 */
package app.search

import androidx.navigation.fragment.findNavController
import app.feed.PostClickListener
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.ui.search.search.SearchFragment
import app.main.ProductFragmentDirections

internal class InstagramPostClickListener(
    private val fragment: SearchFragment
) : PostClickListener {
    override fun onPostClick(instagramPostModel: InstagramPostModel) {
        // The tagging step shares this try with navigation, so a failure while tagging also skips
        // navigation.
        try {
            instagramPostModel.discoverMethod = fragment.mSearchQueryModel.discoverMethod
            fragment.findNavController().navigate(ProductFragmentDirections.actionGlobalProductFragment().apply {
                setInstagramPostModel(instagramPostModel)
            })
        } catch (e: Exception) {
            // Navigation failures are ignored
        }
    }
}
