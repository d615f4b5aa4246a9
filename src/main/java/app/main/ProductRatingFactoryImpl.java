/*
 * Implements ProductRatingFactory and keeps the fragment component it was created from; it
 * declares no methods.
 */
package app.main;

import product.ProductRatingFactory;

@SuppressWarnings("unused")
public class ProductRatingFactoryImpl implements ProductRatingFactory {

    public final AppComponent.FragmentComponent fragmentComponent;

    public ProductRatingFactoryImpl(AppComponent.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }
}
