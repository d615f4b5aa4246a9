package app.ui.feed;

import me.lannelor.ui.bookmark.BookmarkFragment;

/**
 * Member injector of the bookmarks fragment.
 */
public interface BookmarkFragmentInjector {
    /**
     * Called from BookmarkBaseFragment.inject, behind its injected flag.
     */
    void inject(BookmarkFragment bookmarkFragment);
}
