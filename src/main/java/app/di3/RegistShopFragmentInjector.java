package app.di3;

import me.lannelor.ui.drawer.RegistShopFragment;

/**
 * Implemented by the generated component so that RegistShopFragmentBase can inject its members by
 * casting.
 */
public interface RegistShopFragmentInjector {

  /**
   * Injects the members defined on {@link RegistShopFragment}.
   */
  void injectRegistShopFragment(RegistShopFragment registShopFragment);
}
