/*
 * Combines Hilt's view component with PostActionCallback and ProductsByShopFragmentInjector,
 * declaring nothing itself.
 */
package app.main;

import app.product.PostActionCallback;
import app.productsbyshop.ProductsByShopFragmentInjector;

public abstract class ViewComponentBase implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent, PostActionCallback, ProductsByShopFragmentInjector {
}
