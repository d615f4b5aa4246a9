package app.ui.feed

import app.ui.category.HiltFragmentBase
import me.lannelor.ui.bookmark.BookmarkFragment

/**
 * Hilt base of the bookmarks fragment: the shared fragment machinery, injecting through its own
 * entry point.
 */
abstract class BookmarkBaseFragment : HiltFragmentBase() {
    override fun inject() {
        // The flag is set before injecting, so repeated calls inject the members only once.
        if (!injected) {
            injected = true
            (generatedComponent() as BookmarkFragmentInjector).inject(this as BookmarkFragment)
        }
    }
}
