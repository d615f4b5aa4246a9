/*
 * Reads the pin screen's navigation arguments from a Bundle, requiring a non-null phone number,
 * and exposes it through getPhoneNumber. equals, hashCode and toString depend on that value alone.
 */
package app.di3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerifyPinFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public VerifyPinFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static VerifyPinFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerifyPinFragmentArgs __result = new VerifyPinFragmentArgs();
    // Sets the class loader before reading, so values in the bundle are unparcelled with this
    // app's classes.
    bundle.setClassLoader(VerifyPinFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null both throw IllegalArgumentException, so a returned
    // instance always holds a String.
    if (bundle.containsKey("phoneNumber")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phoneNumber");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhoneNumber() {
    return (String) arguments.get("phoneNumber");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || VerifyPinFragmentArgs.class != object.getClass()) {
        return false;
    }
    VerifyPinFragmentArgs that = (VerifyPinFragmentArgs) object;
    if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    // Null-safe: equal when both numbers are null or both are equal strings.
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a number whose hashCode is h the result is 31+h; a null number gives 31.
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifyPinFragmentArgs{"
        + "phoneNumber=" + getPhoneNumber()
        + "}";
  }
}
