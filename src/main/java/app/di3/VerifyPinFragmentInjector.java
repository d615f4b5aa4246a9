package app.di3;

import me.lannelor.ui.drawer.VerifyPinFragment;

/**
 * Implemented by the generated component so that VerifyPinFragmentBase can inject its members by
 * casting.
 */
public interface VerifyPinFragmentInjector {

  /**
   * Injects the members defined on {@link VerifyPinFragment}.
   */
  void injectVerifyPinFragment(VerifyPinFragment verifyPinFragment);
}
