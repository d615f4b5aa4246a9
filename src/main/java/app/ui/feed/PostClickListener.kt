/*
 * Opens the product screen for a tapped saved post, first marking the post as found through
 * bookmarks.
 */
package app.ui.feed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.main.ProductFragmentDirections
import me.lannelor.data.model.DiscoverMethod
import me.lannelor.data.model.InstagramPostModel

/**
 * A saved post's tap: opens its product screen.
 */
class PostClickListener(private val fragment: Fragment) : app.feed.PostClickListener {
    override fun onPostClick(post: InstagramPostModel) {
        // Set before navigating, so the post carried to the product screen holds the bookmark
        // discover method.
        post.discoverMethod = DiscoverMethod.BOOKMARK.value
        fragment.findNavController().navigate(ProductFragmentDirections.actionGlobalProductFragment().setInstagramPostModel(post))
    }
}
