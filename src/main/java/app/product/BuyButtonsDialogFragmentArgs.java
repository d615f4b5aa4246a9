/*
 * Reads the dialog's single required argument, a post model stored under "instagramPostModel",
 * from a navigation Bundle into a map and hands it back through a getter. fromBundle throws
 * IllegalArgumentException when the key is missing or holds null, so an instance it returns always
 * holds a model. Equality, hash and text form depend only on that value.
 */
package app.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.data.model.InstagramPostModel;

import androidx.navigation.NavArgs;

public class BuyButtonsDialogFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; only fromBundle fills it, so a no-argument instance has an empty map
   * and getInstagramPostModel returns null.
   */
  public final HashMap arguments = new HashMap();

  public BuyButtonsDialogFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BuyButtonsDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BuyButtonsDialogFragmentArgs __result = new BuyButtonsDialogFragmentArgs();
    // Lets the Bundle find the app's model class when it unpacks the stored value.
    bundle.setClassLoader(BuyButtonsDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("instagramPostModel")) {
      InstagramPostModel instagramPostModel;
      // Tests the declared class, not the value, so every call takes the same branch; the
      // exception fires only if the model type is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(InstagramPostModel.class) || Serializable.class.isAssignableFrom(InstagramPostModel.class)) {
        instagramPostModel = (InstagramPostModel) bundle.get("instagramPostModel");
      } else {
        throw new UnsupportedOperationException(InstagramPostModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected the same way as a missing key.
      if (instagramPostModel == null) {
        throw new IllegalArgumentException("Argument \"instagramPostModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("instagramPostModel", instagramPostModel);
    } else {
      throw new IllegalArgumentException("Required argument \"instagramPostModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public InstagramPostModel getInstagramPostModel() {
    return (InstagramPostModel) arguments.get("instagramPostModel");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || BuyButtonsDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    BuyButtonsDialogFragmentArgs that = (BuyButtonsDialogFragmentArgs) object;
    if (arguments.containsKey("instagramPostModel") != that.arguments.containsKey("instagramPostModel")) {
      return false;
    }
    // Null-safe comparison: two null models count as equal, a null and a non-null do not.
    if (getInstagramPostModel() != null ? !getInstagramPostModel().equals(that.getInstagramPostModel()) : that.getInstagramPostModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a model with hash h gives 31 * 1 + h = 31 + h; a missing model gives 31.
    result = 31 * result + (getInstagramPostModel() != null ? getInstagramPostModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BuyButtonsDialogFragmentArgs{"
        + "instagramPostModel=" + getInstagramPostModel()
        + "}";
  }
}
