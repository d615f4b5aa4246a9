/*
 * Describes the navigation action from the product screen to the buy-buttons dialog, carrying one
 * required post model. The constructor rejects null and stores the model. getArguments writes it
 * under "instagramPostModel", the key that BuyButtonsDialogFragmentArgs.fromBundle requires.
 * equals compares the model, and hashCode also mixes in the action id.
 */
package app.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.R;
import me.lannelor.data.model.InstagramPostModel;

import androidx.navigation.NavDirections;

public class ProductToBuyButtonsDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ProductToBuyButtonsDirections(@NonNull InstagramPostModel instagramPostModel, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    if (instagramPostModel == null) {
      throw new IllegalArgumentException("Argument \"instagramPostModel\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("instagramPostModel", instagramPostModel);
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.action_productFragment_to_buyButtonsDialogFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // There is no else branch here: if the key has been removed from the map, the Bundle is
    // returned without it.
    if (arguments.containsKey("instagramPostModel")) {
      InstagramPostModel instagramPostModel = (InstagramPostModel) arguments.get("instagramPostModel");
      // A Parcelable type is preferred; Serializable is used only when the type is not Parcelable.
      if (Parcelable.class.isAssignableFrom(InstagramPostModel.class) || instagramPostModel == null) {
        __result.putParcelable("instagramPostModel", (Parcelable) Parcelable.class.cast(instagramPostModel));
      } else if (Serializable.class.isAssignableFrom(InstagramPostModel.class)) {
        __result.putSerializable("instagramPostModel", (Serializable) Serializable.class.cast(instagramPostModel));
      } else {
        throw new UnsupportedOperationException(InstagramPostModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public InstagramPostModel getInstagramPostModel() {
    // Non-null as long as the map still holds the value the constructor put.
    return (InstagramPostModel) arguments.get("instagramPostModel");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ProductToBuyButtonsDirections.class != object.getClass()) {
        return false;
    }
    ProductToBuyButtonsDirections that = (ProductToBuyButtonsDirections) object;
    if (arguments.containsKey("instagramPostModel") != that.arguments.containsKey("instagramPostModel")) {
      return false;
    }
    if (getInstagramPostModel() != null ? !getInstagramPostModel().equals(that.getInstagramPostModel()) : that.getInstagramPostModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example with model hash h and action id a: 1 becomes 31 + h, then 961 + 31h + a.
    result = 31 * result + (getInstagramPostModel() != null ? getInstagramPostModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The label names the action and its id, then shows the model.
    return "ActionProductFragmentToBuyButtonsDialogFragment(actionId=" + getActionId() + "){"
        + "instagramPostModel=" + getInstagramPostModel()
        + "}";
  }
}
