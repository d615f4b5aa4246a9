/*
 * Contract through which the generated component injects a ProductFragment;
 * GeneratedProductFragment casts its component to this type.
 */
package app.product;

import me.lannelor.ui.product.ProductFragment;

public interface ProductFragmentInjector {
    void inject(ProductFragment productFragment);
}
