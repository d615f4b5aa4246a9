package app.di3;

import me.lannelor.ui.drawer.ContactUsFragment;

/**
 * Implemented by the generated component so that ContactUsFragmentBase can inject its members by
 * casting.
 */
public interface ContactUsFragmentInjector {

  /**
   * Injects the members defined on {@link ContactUsFragment}.
   */
  void injectContactUsFragment(ContactUsFragment contactUsFragment);
}
