package app.main;

import product.ProductRatingFactory;

/**
 * Holds the fragment component; ProductFragment receives it as ratingFactory.
 */
@SuppressWarnings("unused")
public class ProductRatingListener implements ProductRatingFactory {

    public final AppComponent.FragmentComponent fragmentComponent;

    public ProductRatingListener(AppComponent.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }
}
