package app.ui.feed;

import me.lannelor.ui.bookmark.BookmarkFragment;

/**
 * Member injector of the bookmarks fragment.
 */
public interface FeedFragmentEntryPoint {
    void inject(BookmarkFragment bookmarkFragment);
}
