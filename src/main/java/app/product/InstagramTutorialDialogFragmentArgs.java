/*
 * Restores the tutorial dialog's arguments from a navigation bundle into a map and exposes the buy
 * button and Instagram post model through typed getters. fromBundle fills both keys, storing null
 * for any key missing from the bundle, so after it both keys are present. equals, hashCode and
 * toString use only these two values. Unlike the navigation action class, no action id enters the
 * hash.
 */
package app.product;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.data.model.BuyButton;
import me.lannelor.data.model.InstagramPostModel;
import androidx.navigation.NavArgs;

public class InstagramTutorialDialogFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static InstagramTutorialDialogFragmentArgs fromBundle(Bundle bundle) {
        InstagramTutorialDialogFragmentArgs instagramTutorialDialogFragmentArgs = new InstagramTutorialDialogFragmentArgs();
        // Setting the class loader before any get lets the bundle unmarshal the app's own model
        // classes.
        bundle.setClassLoader(InstagramTutorialDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("buyButton")) {
            // The check looks at the declared class, not the stored value, so a value of the wrong
            // type fails with ClassCastException at the cast instead.
            if (Parcelable.class.isAssignableFrom(BuyButton.class) || Serializable.class.isAssignableFrom(BuyButton.class)) {
                instagramTutorialDialogFragmentArgs.arguments.put("buyButton", (BuyButton) bundle.get("buyButton"));
            } else {
                throw new UnsupportedOperationException(BuyButton.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key is stored as null, so the getters cannot tell a missing key from a
            // null value.
            instagramTutorialDialogFragmentArgs.arguments.put("buyButton", null);
        }
        if (bundle.containsKey("instagramPostModel")) {
            if (Parcelable.class.isAssignableFrom(InstagramPostModel.class) || Serializable.class.isAssignableFrom(InstagramPostModel.class)) {
                // Same handling as the buy button: read and cast when the class is Parcelable or
                // Serializable, otherwise UnsupportedOperationException.
                instagramTutorialDialogFragmentArgs.arguments.put("instagramPostModel", (InstagramPostModel) bundle.get("instagramPostModel"));
            } else {
                throw new UnsupportedOperationException(InstagramPostModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            instagramTutorialDialogFragmentArgs.arguments.put("instagramPostModel", null);
        }
        return instagramTutorialDialogFragmentArgs;
    }

    public BuyButton getBuyButton() {
        return (BuyButton) this.arguments.get("buyButton");
    }

    public InstagramPostModel getInstagramPostModel() {
        return (InstagramPostModel) this.arguments.get("instagramPostModel");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InstagramTutorialDialogFragmentArgs.class != obj.getClass()) {
            return false;
        }
        InstagramTutorialDialogFragmentArgs instagramTutorialDialogFragmentArgs = (InstagramTutorialDialogFragmentArgs) obj;
        // Instances built by fromBundle always contain both keys, so these presence checks only
        // matter for maps filled another way.
        if (this.arguments.containsKey("buyButton") != instagramTutorialDialogFragmentArgs.arguments.containsKey("buyButton")) {
            return false;
        }
        // Null-safe comparison: two nulls match, otherwise BuyButton.equals decides.
        if (getBuyButton() == null ? instagramTutorialDialogFragmentArgs.getBuyButton() != null : !getBuyButton().equals(instagramTutorialDialogFragmentArgs.getBuyButton())) {
            return false;
        }
        if (this.arguments.containsKey("instagramPostModel") != instagramTutorialDialogFragmentArgs.arguments.containsKey("instagramPostModel")) {
            return false;
        }
        return getInstagramPostModel() == null ? instagramTutorialDialogFragmentArgs.getInstagramPostModel() == null : getInstagramPostModel().equals(instagramTutorialDialogFragmentArgs.getInstagramPostModel());
    }

    public int hashCode() {
        // With both values null the result is (0 + 31) * 31 + 0 = 961.
        return (((getBuyButton() != null ? getBuyButton().hashCode() : 0) + 31) * 31) + (getInstagramPostModel() != null ? getInstagramPostModel().hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("InstagramTutorialDialogFragmentArgs{buyButton=");
        sb.append(getBuyButton());
        sb.append(", instagramPostModel=");
        sb.append(getInstagramPostModel());
        sb.append("}");
        return sb.toString();
    }
}
