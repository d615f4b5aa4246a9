/*
 * Describes navigation to the product screen. actionGlobalProductFragment returns an empty
 * argument set, setInstagramPostModel fills one entry, and getArguments turns the entries into a
 * Bundle for the action id. Arguments live in a map keyed by name, where an absent key differs
 * from a key holding null. The getters, equals, hashCode and toString all read that map, and
 * getArguments writes every key, using null or -1 for absent ones.
 */
package app.main;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.R;
import me.lannelor.data.model.InstagramPostModel;

import androidx.navigation.NavDirections;

public class ProductFragmentDirections {
  public static ProductFragmentArgs actionGlobalProductFragment() {
    return new ProductFragmentArgs();
  }

  public static class ProductFragmentArgs implements NavDirections {
    /**
     * Raw map from argument name to value; in this class only setInstagramPostModel adds an entry,
     * so the other three keys stay absent unless the map is written elsewhere.
     */
    public final HashMap arguments = new HashMap();

    public ProductFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public ProductFragmentArgs setInstagramPostModel(InstagramPostModel instagramPostModel) {
      this.arguments.put("instagramPostModel", instagramPostModel);
      return this;
    }

    public String getPostId() {
      // Null both when postId is absent and when it maps to null.
      return (String) arguments.get("postId");
    }

    public long getUserId() {
      // -1, the default that getArguments writes, when userId was never set.
      return arguments.containsKey("userId") ? (Long) arguments.get("userId") : -1L;
    }

    public String getDiscoverMethod() {
      return (String) arguments.get("discoverMethod");
    }

    public InstagramPostModel getInstagramPostModel() {
      return (InstagramPostModel) arguments.get("instagramPostModel");
    }

    @Override
    public int getActionId() {
      return R.id.action_global_productFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("postId")) {
        String postId = (String) arguments.get("postId");
        __result.putString("postId", postId);
      } else {
        __result.putString("postId", null);
      }
      if (arguments.containsKey("userId")) {
        // Unboxes the stored Long; a value of another type would fail this cast.
        long userId = (long)arguments.get("userId");
        __result.putLong("userId", userId);
      } else {
        __result.putLong("userId", -1);
      }
      if (arguments.containsKey("discoverMethod")) {
        String discoverMethod = (String) arguments.get("discoverMethod");
        __result.putString("discoverMethod", discoverMethod);
      } else {
        __result.putString("discoverMethod", null);
      }
      if (arguments.containsKey("instagramPostModel")) {
        InstagramPostModel instagramPostModel = (InstagramPostModel) arguments.get("instagramPostModel");
        // A null model takes the Parcelable path even for a Serializable-only class, because
        // Parcelable.class.cast(null) returns null and putParcelable stores null.
        if (Parcelable.class.isAssignableFrom(InstagramPostModel.class) || instagramPostModel == null) {
          __result.putParcelable("instagramPostModel", (Parcelable) Parcelable.class.cast(instagramPostModel));
        } else if (Serializable.class.isAssignableFrom(InstagramPostModel.class)) {
          __result.putSerializable("instagramPostModel", (Serializable) Serializable.class.cast(instagramPostModel));
        } else {
          // Reached only when the model class implements neither interface and the value is
          // non-null.
          throw new UnsupportedOperationException(InstagramPostModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Writes the key with null, so a receiver reading the Bundle finds every key present.
        __result.putSerializable("instagramPostModel", null);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProductFragmentArgs that = (ProductFragmentArgs) object;
      // Presence is compared before values, so a key holding null and an absent key make two
      // instances unequal even though both getters return null.
      if (arguments.containsKey("postId") != that.arguments.containsKey("postId")) {
        return false;
      }
      if (getPostId() != null ? !getPostId().equals(that.getPostId()) : that.getPostId() != null) {
        return false;
      }
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // When userId is unset on both sides, getUserId gives -1 for both.
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (arguments.containsKey("discoverMethod") != that.arguments.containsKey("discoverMethod")) {
        return false;
      }
      if (getDiscoverMethod() != null ? !getDiscoverMethod().equals(that.getDiscoverMethod()) : that.getDiscoverMethod() != null) {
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
      // Presence is not hashed; equals also requires equal values, so equal instances still get
      // equal hashes.
      int result = 1;
      result = 31 * result + (getInstagramPostModel() != null ? getInstagramPostModel().hashCode() : 0);
      result = 31 * result + (getPostId() != null ? getPostId().hashCode() : 0);
      // Folds the 64-bit id into 32 bits the same way Long.hashCode does: for the default -1, -1 ^
      // (-1 >>> 32) is 0xFFFFFFFF00000000, whose low 32 bits give 0.
      result = 31 * result + (int) (getUserId() ^ (getUserId() >>> 32));
      result = 31 * result + (getDiscoverMethod() != null ? getDiscoverMethod().hashCode() : 0);
      result = 31 * result + R.id.action_global_productFragment;
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalProductFragment(actionId=" + R.id.action_global_productFragment + "){"
          + "instagramPostModel=" + getInstagramPostModel()
          + ", postId=" + getPostId()
          + ", userId=" + getUserId()
          + ", discoverMethod=" + getDiscoverMethod()
          + "}";
    }
  }
}
