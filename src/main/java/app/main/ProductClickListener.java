package app.main;

import productlist.ProductListFactory;

/**
 * Holds the fragment component; ProductFragment and ShopInfoFragment receive it as
 * productListFactory.
 */
@SuppressWarnings("unused")
public class ProductClickListener implements ProductListFactory {

    public final AppComponent.FragmentComponent fragmentComponent;

    public ProductClickListener(AppComponent.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }
}
