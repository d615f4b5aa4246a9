package app.main;

import app.shopinfo.ShopInfoViewModel;

/**
 * Holds the fragment component; ShopInfoFragment receives it as its shop info callbacks.
 */
@SuppressWarnings("unused")
public class ShopInfoListener implements ShopInfoViewModel.Callbacks {

    public final AppComponent.FragmentComponent fragmentComponent;

    public ShopInfoListener(AppComponent.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }
}
