/*
 * Reads the product screen's four optional arguments from a navigation Bundle: a post model,
 * postId, userId and discoverMethod. fromBundle puts each of the four keys into the map, using
 * null for an absent object or string and -1 for an absent userId. The getters read back from that
 * map, and equals and hashCode compare all four values.
 */
package app.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.data.model.InstagramPostModel;

import androidx.navigation.NavArgs;

public class ProductFragmentArgs implements NavArgs {
  /**
   * After fromBundle all four keys are present, with userId held as a boxed Long.
   */
  public final HashMap arguments = new HashMap();

  public ProductFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductFragmentArgs __result = new ProductFragmentArgs();
    // Lets the Bundle unpack the app's model class when the post model is read.
    bundle.setClassLoader(ProductFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("instagramPostModel")) {
      InstagramPostModel instagramPostModel;
      if (Parcelable.class.isAssignableFrom(InstagramPostModel.class) || Serializable.class.isAssignableFrom(InstagramPostModel.class)) {
        // Unlike a required argument, a null model is accepted and stored as is.
        instagramPostModel = (InstagramPostModel) bundle.get("instagramPostModel");
      } else {
        throw new UnsupportedOperationException(InstagramPostModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("instagramPostModel", instagramPostModel);
    } else {
      __result.arguments.put("instagramPostModel", null);
    }
    if (bundle.containsKey("postId")) {
      String postId;
      // A key that is present but holds null stays null in the map.
      postId = bundle.getString("postId");
      __result.arguments.put("postId", postId);
    } else {
      __result.arguments.put("postId", null);
    }
    if (bundle.containsKey("userId")) {
      long userId;
      // Bundle.getLong gives 0 for a present value that is not a long, which differs from the -1
      // used when the key is absent.
      userId = bundle.getLong("userId");
      __result.arguments.put("userId", userId);
    } else {
      // -1 marks that no user id was passed.
      __result.arguments.put("userId", -1L);
    }
    if (bundle.containsKey("discoverMethod")) {
      String discoverMethod;
      discoverMethod = bundle.getString("discoverMethod");
      __result.arguments.put("discoverMethod", discoverMethod);
    } else {
      __result.arguments.put("discoverMethod", null);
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

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public long getUserId() {
    // Unboxes the Long that fromBundle stores under this key.
    return (long) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ProductFragmentArgs.class != object.getClass()) {
        return false;
    }
    ProductFragmentArgs that = (ProductFragmentArgs) object;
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
    // Presence is checked first, so two instances with the same userId but different key presence
    // are unequal.
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    // Compared as primitive longs, not as boxed objects.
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
    // Folds the 64-bit id into 32 bits the way Long.hashCode does; for -1 the high and low halves
    // cancel, giving 0.
    result = 31 * result + (int)(getUserId() ^ (getUserId() >>> 32));
    result = 31 * result + (getDiscoverMethod() != null ? getDiscoverMethod().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints all four values, with nulls shown as "null".
    return "ProductFragmentArgs{"
        + "instagramPostModel=" + getInstagramPostModel()
        + ", postId=" + getPostId()
        + ", userId=" + getUserId()
        + ", discoverMethod=" + getDiscoverMethod()
        + "}";
  }
}
