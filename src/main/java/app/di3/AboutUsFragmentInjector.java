package app.di3;

import me.lannelor.ui.drawer.AboutUsFragment;

/**
 * Implemented by the generated component so that AboutUsFragmentBase can inject its members by
 * casting.
 */
public interface AboutUsFragmentInjector {

  /**
   * Injects the members defined on {@link AboutUsFragment}.
   */
  void injectAboutUsFragment(AboutUsFragment aboutUsFragment);
}
