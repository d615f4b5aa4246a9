/*
 * Reads the price filter screen's one argument, an optional SearchQueryModel, from a Bundle into
 * the public arguments map and exposes it through getSearchQueryModel. fromBundle is the way to
 * build a filled instance. equals, hashCode and toString all read the value through the getter.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.data.model.SearchQueryModel;

public class PriceFilterFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public PriceFilterFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PriceFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PriceFilterFragmentArgs __result = new PriceFilterFragmentArgs();
        // The class loader is set so that a model stored in the Bundle can be unmarshalled with
        // the app's own classes.
        bundle.setClassLoader(PriceFilterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("searchQueryModel")) {
            // Either interface is enough for reading, because the value is fetched with the
            // untyped bundle.get and then cast.
            if (Parcelable.class.isAssignableFrom(SearchQueryModel.class) || Serializable.class
                    .isAssignableFrom(SearchQueryModel.class)) {
                SearchQueryModel searchQueryModel = (SearchQueryModel) bundle.get("searchQueryModel");
                __result.arguments.put("searchQueryModel", searchQueryModel);
            } else {
                throw new UnsupportedOperationException(
                        new StringBuilder().append(SearchQueryModel.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        } else {
            // A missing key is stored as an explicit null, so after fromBundle the key is always
            // present, and the containsKey test in equals always agrees between two such
            // instances.
            __result.arguments.put("searchQueryModel", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SearchQueryModel getSearchQueryModel() {
        // Null either because the Bundle lacked the key or held null; an instance made with the
        // bare constructor also returns null.
        return (SearchQueryModel) arguments.get("searchQueryModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && PriceFilterFragmentArgs.class == object.getClass()) {
            PriceFilterFragmentArgs that = (PriceFilterFragmentArgs) object;
            if (arguments.containsKey("searchQueryModel") != that.arguments.containsKey("searchQueryModel")) {
                return false;
            }
            if (getSearchQueryModel() != null ? !getSearchQueryModel().equals(that.getSearchQueryModel())
                    : that.getSearchQueryModel() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // No action id is mixed in, so an instance without a model hashes to 1*31+0 = 31.
        result = 31 * result + (getSearchQueryModel() != null ? getSearchQueryModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PriceFilterFragmentArgs{" +
                "searchQueryModel=" + getSearchQueryModel() +
                "}";
    }
}
