/*
 * Builds the navigation action that opens the Instagram tutorial dialog from the product screen,
 * carrying an optional buy button and Instagram post model. Callers fill the public arguments map.
 * The navigation component takes the destination from getActionId and the payload from
 * getArguments. equals, hashCode and toString cover both values together with the action id. The
 * bundle keys written here are the same ones InstagramTutorialDialogFragmentArgs.fromBundle reads
 * back on the dialog side.
 */
package app.product;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.R;
import me.lannelor.data.model.BuyButton;
import me.lannelor.data.model.InstagramPostModel;
import androidx.navigation.NavDirections;

public class ActionProductFragmentToInstagramTutorialDialogFragment implements NavDirections {
    /**
     * Keyed by "buyButton" and "instagramPostModel". The raw map accepts any object, but the
     * getters cast on read, so a value of another type under either key throws ClassCastException
     * there.
     */
    public final HashMap arguments = new HashMap();

    public ActionProductFragmentToInstagramTutorialDialogFragment() {
    }

    @Override
    public int getActionId() {
        return R.id.action_productFragment_to_instagramTutorialDialogFragment;
    }

    @Override
    public Bundle getArguments() {
        // Both keys are always written, so the receiving side finds them even when the caller set
        // nothing.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("buyButton")) {
            BuyButton buyButton = (BuyButton) this.arguments.get("buyButton");
            // A null value takes the Parcelable path whatever BuyButton implements. When the class
            // is both Parcelable and Serializable, Parcelable wins. A class that is neither throws
            // before any cast runs.
            if (Parcelable.class.isAssignableFrom(BuyButton.class) || buyButton == null) {
                bundle.putParcelable("buyButton", (Parcelable) Parcelable.class.cast(buyButton));
            } else if (Serializable.class.isAssignableFrom(BuyButton.class)) {
                bundle.putSerializable("buyButton", (Serializable) Serializable.class.cast(buyButton));
            } else {
                throw new UnsupportedOperationException(BuyButton.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An unset key becomes an explicit null entry, which fromBundle reads back exactly
            // like a key set to null.
            bundle.putSerializable("buyButton", null);
        }
        if (this.arguments.containsKey("instagramPostModel")) {
            InstagramPostModel instagramPostModel = (InstagramPostModel) this.arguments.get("instagramPostModel");
            // Same selection as for the buy button: Parcelable first, then Serializable, otherwise
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(InstagramPostModel.class) || instagramPostModel == null) {
                bundle.putParcelable("instagramPostModel", (Parcelable) Parcelable.class.cast(instagramPostModel));
            } else if (Serializable.class.isAssignableFrom(InstagramPostModel.class)) {
                bundle.putSerializable("instagramPostModel", (Serializable) Serializable.class.cast(instagramPostModel));
            } else {
                throw new UnsupportedOperationException(InstagramPostModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("instagramPostModel", null);
        }
        return bundle;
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
        if (obj == null || ActionProductFragmentToInstagramTutorialDialogFragment.class != obj.getClass()) {
            return false;
        }
        ActionProductFragmentToInstagramTutorialDialogFragment actionProductFragmentToInstagramTutorialDialogFragment = (ActionProductFragmentToInstagramTutorialDialogFragment) obj;
        // Presence of each key matters as well as its value, so an action with the key set to null
        // differs from one where the key was never set.
        if (this.arguments.containsKey("buyButton") != actionProductFragmentToInstagramTutorialDialogFragment.arguments.containsKey("buyButton")) {
            return false;
        }
        // Null-safe comparison: two nulls match, otherwise BuyButton.equals decides.
        if (getBuyButton() == null ? actionProductFragmentToInstagramTutorialDialogFragment.getBuyButton() != null : !getBuyButton().equals(actionProductFragmentToInstagramTutorialDialogFragment.getBuyButton())) {
            return false;
        }
        if (this.arguments.containsKey("instagramPostModel") != actionProductFragmentToInstagramTutorialDialogFragment.arguments.containsKey("instagramPostModel")) {
            return false;
        }
        if (getInstagramPostModel() == null ? actionProductFragmentToInstagramTutorialDialogFragment.getInstagramPostModel() == null : getInstagramPostModel().equals(actionProductFragmentToInstagramTutorialDialogFragment.getInstagramPostModel())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With both values null and action id A the result is ((0 + 31) * 31 + 0) * 31 + A = 29791
        // + A. Larger hashes simply wrap on int overflow.
        return (((((getBuyButton() != null ? getBuyButton().hashCode() : 0) + 31) * 31) + (getInstagramPostModel() != null ? getInstagramPostModel().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints as
        // ActionProductFragmentToInstagramTutorialDialogFragment(actionId=<id>){buyButton=...,
        // instagramPostModel=...}, with absent values shown as null.
        sb.append("ActionProductFragmentToInstagramTutorialDialogFragment(actionId=");
        sb.append(getActionId());
        sb.append("){buyButton=");
        sb.append(getBuyButton());
        sb.append(", instagramPostModel=");
        sb.append(getInstagramPostModel());
        sb.append("}");
        return sb.toString();
    }
}
