/*
 * Describes the product screen's navigation action back to itself with four optional values: a
 * post model, postId, userId and discoverMethod. The arguments map starts empty and no method here
 * fills it. getArguments writes every key into the Bundle, using null for absent objects and
 * strings and -1 for an absent userId. These are the same keys and defaults that
 * ProductFragmentArgs.fromBundle reads. equals and hashCode cover the four values, and hashCode
 * also adds the action id.
 */
package app.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.R;
import me.lannelor.data.model.InstagramPostModel;

import androidx.navigation.NavDirections;

public class ProductSelfDirections implements NavDirections {
  /**
   * Keyed by argument name; userId, when present, must hold a Long, because both getArguments and
   * getUserId cast to long.
   */
  public final HashMap arguments = new HashMap();

  public ProductSelfDirections() {
  }

  /**
   * The marker is ignored; this builds the same empty map as the no-argument constructor.
   */
  public ProductSelfDirections(kotlin.jvm.internal.DefaultConstructorMarker marker) {
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.action_productFragment_self;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("instagramPostModel")) {
      InstagramPostModel instagramPostModel = (InstagramPostModel) arguments.get("instagramPostModel");
      // A Parcelable type is preferred, and null also takes this branch because casting null
      // succeeds for any type.
      if (Parcelable.class.isAssignableFrom(InstagramPostModel.class) || instagramPostModel == null) {
        __result.putParcelable("instagramPostModel", (Parcelable) Parcelable.class.cast(instagramPostModel));
      } else if (Serializable.class.isAssignableFrom(InstagramPostModel.class)) {
        __result.putSerializable("instagramPostModel", (Serializable) Serializable.class.cast(instagramPostModel));
      } else {
        throw new UnsupportedOperationException(InstagramPostModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing model is still written as a null entry, so the Bundle always carries the key.
      __result.putSerializable("instagramPostModel", null);
    }
    if (arguments.containsKey("postId")) {
      String postId = (String) arguments.get("postId");
      __result.putString("postId", postId);
    } else {
      __result.putString("postId", null);
    }
    if (arguments.containsKey("userId")) {
      // Unboxing cast; a non-Long value here throws ClassCastException.
      long userId = (long) arguments.get("userId");
      __result.putLong("userId", userId);
    } else {
      // The same -1 default that ProductFragmentArgs.fromBundle uses for an absent userId.
      __result.putLong("userId", -1L);
    }
    if (arguments.containsKey("discoverMethod")) {
      String discoverMethod = (String) arguments.get("discoverMethod");
      __result.putString("discoverMethod", discoverMethod);
    } else {
      __result.putString("discoverMethod", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDiscoverMethod() {
    return (String) arguments.get("discoverMethod");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public InstagramPostModel getInstagramPostModel() {
    return (InstagramPostModel) arguments.get("instagramPostModel");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPostId() {
    return (String) arguments.get("postId");
  }

  /**
   * The key check lets hashCode, equals and toString read userId from an empty map.
   */
  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public long getUserId() {
    // -1, the default that getArguments writes, if userId was never put.
    return arguments.containsKey("userId") ? (long) arguments.get("userId") : -1L;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ProductSelfDirections.class != object.getClass()) {
        return false;
    }
    ProductSelfDirections that = (ProductSelfDirections) object;
    if (arguments.containsKey("instagramPostModel") != that.arguments.containsKey("instagramPostModel")) {
      return false;
    }
    if (getInstagramPostModel() != null ? !getInstagramPostModel().equals(that.getInstagramPostModel()) : that.getInstagramPostModel() != null) {
      return false;
    }
    if (arguments.containsKey("postId") != that.arguments.containsKey("postId")) {
      return false;
    }
    if (getPostId() != null ? !getPostId().equals(that.getPostId()) : that.getPostId() != null) {
      return false;
    }
    // Presence is compared first, so an absent userId and an explicit -1 are unequal, even though
    // getUserId returns -1 for both.
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    if (getUserId() != that.getUserId()) {
      return false;
    }
    if (arguments.containsKey("discoverMethod") != that.arguments.containsKey("discoverMethod")) {
      return false;
    }
    if (getDiscoverMethod() != null ? !getDiscoverMethod().equals(that.getDiscoverMethod()) : that.getDiscoverMethod() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getInstagramPostModel() != null ? getInstagramPostModel().hashCode() : 0);
    result = 31 * result + (getPostId() != null ? getPostId().hashCode() : 0);
    // Folds the 64-bit id into 32 bits; for example, userId 5 has no high bits, so it contributes
    // 5.
    result = 31 * result + (int)(getUserId() ^ (getUserId() >>> 32));
    result = 31 * result + (getDiscoverMethod() != null ? getDiscoverMethod().hashCode() : 0);
    // The action id is mixed in last, so instances of different action classes holding equal
    // values still tend to hash apart.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The label names the action and its id, then lists the four values.
    return "ActionProductFragmentSelf(actionId=" + getActionId() + "){"
        + "instagramPostModel=" + getInstagramPostModel()
        + ", postId=" + getPostId()
        + ", userId=" + getUserId()
        + ", discoverMethod=" + getDiscoverMethod()
        + "}";
  }
}
