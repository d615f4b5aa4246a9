/*
 * Handles three kinds of tap on a post view, picked by the code given to the constructor: 0
 * expands the caption, 1 adds or removes a bookmark, and any other value shares a link to the
 * post. Bookmarking and sharing read the current post from the view at click time, so they do
 * nothing when the view has no post. Adding a bookmark and sharing both log an analytics event
 * with the same seven post fields before acting; removing a bookmark logs nothing.
 */
package app.product;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import io.sentry.Sentry;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import me.lannelor.R;
import me.lannelor.data.model.InstagramPostModel;
import me.lannelor.lib.AnalyticsTracker;

public final class InstagramPostClickListener implements View.OnClickListener {
    /**
     * Supplied by the caller, so any value other than 0 or 1 selects sharing.
     */
    public final int clickAction;
    public final InstagramPostView postView;

    public InstagramPostClickListener(InstagramPostView instagramPostView, int i) {
        this.clickAction = i;
        this.postView = instagramPostView;
    }

    @Override
    public final void onClick(View view) {
        // Logged in place of a missing price
        Integer num = -1;
        // 0: expand the caption, 1: toggle the bookmark, other: share the post
        switch (this.clickAction) {
            case 0:
                InstagramPostView instagramPostView = this.postView;
                // Hiding the clicked "more" view first, so it cannot be tapped again after the
                // caption is expanded.
                view.setVisibility(View.GONE);
                // 100 lines stands for the full caption; text longer than that would still be cut
                // at that count.
                instagramPostView.getBinding().captionText.setMaxLines(100);
                return;
            case 1:
                InstagramPostView instagramPostView2 = this.postView;
                InstagramPostModel instagramPostModel = instagramPostView2.getPost();
                if (instagramPostModel != null) {
                    // The view's bookmarked flag picks the direction; the flag itself is not
                    // changed here.
                    if (instagramPostView2.getProductBookmarked()) {
                        Function1<InstagramPostModel, Unit> deleteBookmarkProduct = instagramPostView2.getDeleteBookmarkProduct();
                        // With no callback set, neither the icon nor anything else changes.
                        if (deleteBookmarkProduct != null) {
                            ((ImageView) instagramPostView2.getBinding().bookmarkIcon).setImageDrawable(instagramPostView2.getResources().getDrawable(R.drawable.ohm_border));
                            // The outline icon is set before the removal callback runs.
                            deleteBookmarkProduct.invoke(instagramPostModel);
                            return;
                        }
                        return;
                    }
                    Function1<InstagramPostModel, Unit> bookmarkProduct = instagramPostView2.getBookmarkProduct();
                    // The event is logged only when a bookmark callback exists, before the icon
                    // swap and the callback.
                    if (bookmarkProduct != null) {
                        AnalyticsTracker.Companion eventLogger = AnalyticsTracker.Companion;
                        Object price;
                        // Seven pairs describe the post; a null price becomes -1, so the event
                        // always has a price value.
                        List list = CollectionsKt.listOf(new Pair[]{new Pair("post_id", instagramPostModel.getPostId()), new Pair("full_name", instagramPostModel.getFullName()), new Pair("media_type", instagramPostModel.getMediaType()), new Pair("price", (price = instagramPostModel.getPrice()) == null ? num : price), new Pair("shop_name", instagramPostModel.getShopName()), new Pair("user_id", instagramPostModel.getUserId()), new Pair("discover_method", instagramPostModel.getDiscoverMethod())});
                        eventLogger.logEvent(AnalyticsTracker.AnalyticsEvent.BOOKMARK.getType(), list);
                        ((ImageView) instagramPostView2.getBinding().bookmarkIcon).setImageDrawable(instagramPostView2.getResources().getDrawable(R.drawable.ic_bookmarked_24dp));
                        bookmarkProduct.invoke(instagramPostModel);
                        return;
                    }
                    return;
                }
                return;
            default:
                InstagramPostView instagramPostView3 = this.postView;
                InstagramPostModel instagramPostModel2 = instagramPostView3.getPost();
                if (instagramPostModel2 != null) {
                    AnalyticsTracker.Companion eventLogger2 = AnalyticsTracker.Companion;
                    Object price2;
                    List list2 = CollectionsKt.listOf(new Pair[]{new Pair("post_id", instagramPostModel2.getPostId()), new Pair("full_name", instagramPostModel2.getFullName()), new Pair("media_type", instagramPostModel2.getMediaType()), new Pair("price", (price2 = instagramPostModel2.getPrice()) == null ? num : price2), new Pair("shop_name", instagramPostModel2.getShopName()), new Pair("user_id", instagramPostModel2.getUserId()), new Pair("discover_method", instagramPostModel2.getDiscoverMethod())});
                    eventLogger2.logEvent(AnalyticsTracker.AnalyticsEvent.SHARE.getType(), list2);
                    Context context = instagramPostView3.getContext();
                    // The post id and user id fill the two placeholders of the share link, which
                    // also marks the visit as coming from a share.
                    String format = String.format("https://api.shopapp.example/p.m/?id=%s&user_id=%s&discover_method=deeplink_share", Arrays.copyOf(new Object[]{instagramPostModel2.getPostId(), instagramPostModel2.getUserId()}, 2));
                    // Any exception while building or starting the share chooser is reported to
                    // Sentry and the tap ends there.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", format);
                        intent.setType("text/plain");
                        // A null chooser title leaves the system's default title.
                        context.startActivity(Intent.createChooser(intent, null));
                        return;
                    } catch (Exception e) {
                        Sentry.captureException(e);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
