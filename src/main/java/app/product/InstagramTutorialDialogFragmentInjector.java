/*
 * Contract through which the generated component injects an InstagramTutorialDialogFragment;
 * GeneratedInstagramTutorialBottomSheet casts its component to this type.
 */
package app.product;

import me.lannelor.ui.product.InstagramTutorialDialogFragment;

public interface InstagramTutorialDialogFragmentInjector {
    void inject(InstagramTutorialDialogFragment instagramTutorialDialogFragment);
}
