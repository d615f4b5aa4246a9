package app.di3;

import me.lannelor.ui.drawer.VerifyPhoneFragment;

/**
 * Implemented by the generated component so that VerifyPhoneFragmentBase can inject its members by
 * casting.
 */
public interface VerifyPhoneFragmentInjector {

  /**
   * Injects the members defined on {@link VerifyPhoneFragment}.
   */
  void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment);
}
