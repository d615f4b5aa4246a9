/*
 * Describes the navigation action R.id.action_colorsFragment_to_searchFragment, which carries an
 * optional SearchQueryModel and a query string. Values go into the public arguments map, and
 * getArguments copies them into the Bundle the navigation library passes to the destination, using
 * defaults for anything absent. getActionId supplies the destination route. Both values feed
 * equality, hashing and the string form through their getters.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.R;
import me.lannelor.data.model.SearchQueryModel;

public class ActionColorsFragmentToSearchFragment implements NavDirections {
    /**
     * Holds the "searchQueryModel" and "query" entries. No typed setters exist, so callers put raw
     * values, and a mistyped value only shows up when a getter casts it.
     */
    public final HashMap arguments = new HashMap();

    public ActionColorsFragmentToSearchFragment() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Without the key, the Bundle still receives the entry, set to null, so the destination
        // always finds it.
        if (arguments.containsKey("searchQueryModel")) {
            SearchQueryModel searchQueryModel = (SearchQueryModel) arguments.get("searchQueryModel");
            // A null model takes the Parcelable path whatever the type, which keeps null out of
            // the UnsupportedOperationException branch. Non-null models always go to the same
            // branch, since the test looks only at the class.
            if (Parcelable.class.isAssignableFrom(SearchQueryModel.class) || searchQueryModel == null) {
                __result.putParcelable("searchQueryModel", (Parcelable) Parcelable.class.cast(searchQueryModel));
            } else if (Serializable.class.isAssignableFrom(SearchQueryModel.class)) {
                __result.putSerializable("searchQueryModel", (Serializable) Serializable.class.cast(searchQueryModel));
            } else {
                throw new UnsupportedOperationException(
                        new StringBuilder().append(SearchQueryModel.class.getName()).append(" must implement Parcelable or " + "Serializable or must be an Enum.").toString());
            }
        } else {
            __result.putSerializable("searchQueryModel", null);
        }
        if (arguments.containsKey("query")) {
            __result.putString("query", (String) arguments.get("query"));
        } else {
            // An unset query travels as "", while getQuery on this object keeps returning null.
            __result.putString("query", "");
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_colorsFragment_to_searchFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getQuery() {
        // Null means either no entry or an entry put as null; the getter cannot tell them apart.
        return (String) arguments.get("query");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SearchQueryModel getSearchQueryModel() {
        return (SearchQueryModel) arguments.get("searchQueryModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && app.search.ActionColorsFragmentToSearchFragment.class == object.getClass()) {
            app.search.ActionColorsFragmentToSearchFragment that = (app.search.ActionColorsFragmentToSearchFragment) object;
            // Presence of each key is checked first, so an explicit null entry and an absent entry
            // make two objects unequal.
            if (arguments.containsKey("searchQueryModel") != that.arguments.containsKey("searchQueryModel")) {
                return false;
            }
            if (getSearchQueryModel() != null ? !getSearchQueryModel().equals(that.getSearchQueryModel())
                    : that.getSearchQueryModel() != null) {
                return false;
            }
            if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
                return false;
            }
            if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked: an empty action hashes to ((1*31+0)*31+0)*31 = 29791 plus the action id. Adding
        // the action id makes the id part of every hash.
        result = 31 * result + (getSearchQueryModel() != null ? getSearchQueryModel().hashCode() : 0);
        result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionColorsFragmentToSearchFragment(actionId=" + getActionId() + "){" +
                "searchQueryModel=" + getSearchQueryModel() +
                ", query=" + getQuery() +
                "}";
    }

    /**
     * The marker is unused, and the map stays empty, just as with the plain constructor.
     */
    public ActionColorsFragmentToSearchFragment(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
