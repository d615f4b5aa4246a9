package app.main;

import app.productsbyshop.ProductsByShopViewModel;

/**
 * Holds the view component; ProductsByShopView receives it as its view model factory.
 */
@SuppressWarnings("unused")
public class ViewListener implements ProductsByShopViewModel.Factory {

    public final AppComponent.ViewComponent viewComponent;

    public ViewListener(AppComponent.ViewComponent viewComponent) {
        this.viewComponent = viewComponent;
    }
}
