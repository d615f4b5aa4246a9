/*
 * Carries the navigation action from phone verification to pin verification, along with its single
 * required phone number, which getArguments copies into a Bundle for the navigation library.
 * Instances compare equal by that number, and hashCode also folds in the action id.
 */
package app.di3;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import me.lannelor.R;

public class ActionVerifyPhoneFragmentToVerifyPinFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionVerifyPhoneFragmentToVerifyPinFragment(@NonNull String phoneNumber) {
    // A null number throws here rather than reaching the Bundle.
    if (phoneNumber == null) {
      throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("phoneNumber", phoneNumber);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // After construction the key is present, so this guard only skips the number if the public map
    // was altered.
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.putString("phoneNumber", phoneNumber);
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    return R.id.action_verifyPhoneFragment_to_verifyPinFragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getPhoneNumber() {
    return (String) arguments.get("phoneNumber");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionVerifyPhoneFragmentToVerifyPinFragment.class != object.getClass()) {
        return false;
    }
    ActionVerifyPhoneFragmentToVerifyPinFragment that = (ActionVerifyPhoneFragmentToVerifyPinFragment) object;
    if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, and a null against a non-null does not.
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1: a number with hashCode h and action id a gives 31*(31+h)+a, that is
    // 961+31h+a, wrapping on int overflow.
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    result = 31 * result + R.id.action_verifyPhoneFragment_to_verifyPinFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionVerifyPhoneFragmentToVerifyPinFragment(actionId=" + R.id.action_verifyPhoneFragment_to_verifyPinFragment + "){"
        + "phoneNumber=" + getPhoneNumber()
        + "}";
  }
}
