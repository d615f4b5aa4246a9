/*
 * Describes the navigation action from the buy-buttons dialog to a tutorial dialog, carrying two
 * optional values, a buy button and a post model. The values live in the public arguments map,
 * which no method here fills. getArguments copies the map into a new Bundle and writes a null
 * entry for each absent key, so the Bundle always has both keys. equals compares both values, and
 * hashCode also mixes in the action id.
 */
package app.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.R;
import me.lannelor.data.model.BuyButton;
import me.lannelor.data.model.InstagramPostModel;

import androidx.navigation.NavDirections;

public class BuyButtonsToInstagramTutorialDirections implements NavDirections {
  /**
   * Keyed by argument name; a key holding null and a missing key give the same getter result, but
   * equals tells them apart because it compares containsKey first.
   */
  public final HashMap arguments = new HashMap();

  public BuyButtonsToInstagramTutorialDirections() {

  }

  /**
   * The marker is ignored; this builds the same empty map as the no-argument constructor.
   */
  public BuyButtonsToInstagramTutorialDirections(kotlin.jvm.internal.DefaultConstructorMarker marker) {
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.action_buyButtonsDialogFragment_to_instagramTutorialDialogFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("buyButton")) {
      BuyButton buyButton = (BuyButton) arguments.get("buyButton");
      // A Parcelable type is preferred; a null value also takes this branch, because casting null
      // succeeds for any type, so null never reaches the exception.
      if (Parcelable.class.isAssignableFrom(BuyButton.class) || buyButton == null) {
        __result.putParcelable("buyButton", (Parcelable) Parcelable.class.cast(buyButton));
      } else if (Serializable.class.isAssignableFrom(BuyButton.class)) {
        __result.putSerializable("buyButton", (Serializable) Serializable.class.cast(buyButton));
      } else {
        throw new UnsupportedOperationException(BuyButton.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent value is still written as a null entry, so a reader checking for the key finds
      // it.
      __result.putSerializable("buyButton", null);
    }
    if (arguments.containsKey("instagramPostModel")) {
      InstagramPostModel instagramPostModel = (InstagramPostModel) arguments.get("instagramPostModel");
      if (Parcelable.class.isAssignableFrom(InstagramPostModel.class) || instagramPostModel == null) {
        __result.putParcelable("instagramPostModel", (Parcelable) Parcelable.class.cast(instagramPostModel));
      } else if (Serializable.class.isAssignableFrom(InstagramPostModel.class)) {
        __result.putSerializable("instagramPostModel", (Serializable) Serializable.class.cast(instagramPostModel));
      } else {
        throw new UnsupportedOperationException(InstagramPostModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("instagramPostModel", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BuyButton getBuyButton() {
    return (BuyButton) arguments.get("buyButton");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public InstagramPostModel getInstagramPostModel() {
    return (InstagramPostModel) arguments.get("instagramPostModel");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || BuyButtonsToInstagramTutorialDirections.class != object.getClass()) {
        return false;
    }
    BuyButtonsToInstagramTutorialDirections that = (BuyButtonsToInstagramTutorialDirections) object;
    // Key presence is compared before the values, so an explicit null and a missing entry are
    // unequal.
    if (arguments.containsKey("buyButton") != that.arguments.containsKey("buyButton")) {
      return false;
    }
    if (getBuyButton() != null ? !getBuyButton().equals(that.getBuyButton()) : that.getBuyButton() != null) {
      return false;
    }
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
    // Example with both values null and action id a: 1 becomes 31, then 961, then 29791 + a.
    result = 31 * result + (getBuyButton() != null ? getBuyButton().hashCode() : 0);
    result = 31 * result + (getInstagramPostModel() != null ? getInstagramPostModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The label names the action, followed by its id and both values.
    return "ActionBuyButtonsDialogFragmentToInstagramTutorialDialogFragment(actionId=" + getActionId() + "){"
        + "buyButton=" + getBuyButton()
        + ", instagramPostModel=" + getInstagramPostModel()
        + "}";
  }
}
