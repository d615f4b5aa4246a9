/*
 * Lets the base fragment inject a BuyButtonsDialogFragment through its component.
 */
package app.product;

import me.lannelor.ui.product.BuyButtonsDialogFragment;

public interface BuyButtonsInjector {
    void inject(BuyButtonsDialogFragment baseBuyButtonsDialogFragment);
}
