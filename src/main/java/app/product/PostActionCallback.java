/*
 * Callback contract for receiving an action on a post view.
 */
package app.product;

public interface PostActionCallback {
    void onPostAction(InstagramPostView instagramPostView);
}
