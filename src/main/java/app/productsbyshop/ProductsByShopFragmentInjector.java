package app.productsbyshop;

/**
 * Member injector of the products-by-shop carousel view.
 */
public interface ProductsByShopFragmentInjector {
    /**
     * Called once from ProductsByShopViewBase's constructor to fill the view's injected members.
     */
    void inject(ProductsByShopView productsByShopView);
}
