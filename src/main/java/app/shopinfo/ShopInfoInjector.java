/*
 * The Hilt component contract that HiltShopFragment casts to when injecting a ShopInfoFragment.
 */
package app.shopinfo;

import me.lannelor.ui.shop.ShopInfoFragment;

public interface ShopInfoInjector {
    void inject(ShopInfoFragment shopInfoFragment);
}
