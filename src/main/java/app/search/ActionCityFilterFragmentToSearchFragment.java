/*
 * Describes the navigation action R.id.action_cityFilterFragment_to_searchFragment and the two
 * values it carries: a SearchQueryModel and a query string. Callers fill the public arguments map.
 * The navigation library then reads getActionId and getArguments, and getArguments turns the map
 * into a Bundle, filling in defaults for keys that were never put. equals, hashCode and toString
 * read the same map through the two getters, so all of them agree on what the action holds.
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

public class ActionCityFilterFragmentToSearchFragment implements NavDirections {
    /**
     * Raw map keyed by "searchQueryModel" and "query". The class has no setters, so values are put
     * directly, and the getters cast them back; a value of the wrong type only fails with
     * ClassCastException when it is read.
     */
    public final HashMap arguments = new HashMap();

    public ActionCityFilterFragmentToSearchFragment() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // A missing key is not an error: it becomes a null model here and an empty query below.
        if (arguments.containsKey("searchQueryModel")) {
            SearchQueryModel searchQueryModel = (SearchQueryModel) arguments.get("searchQueryModel");
            // The null test sends a null model down the Parcelable branch, so null never reaches
            // the exception. For a non-null model the class tests give the same answer every time,
            // so the same branch is always taken.
            if (Parcelable.class.isAssignableFrom(SearchQueryModel.class) || searchQueryModel == null) {
                __result.putParcelable("searchQueryModel", (Parcelable) Parcelable.class.cast(searchQueryModel));
            } else if (Serializable.class.isAssignableFrom(SearchQueryModel.class)) {
                __result.putSerializable("searchQueryModel", (Serializable) Serializable.class.cast(searchQueryModel));
            } else {
                throw new UnsupportedOperationException(
                        new StringBuilder().append(SearchQueryModel.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        } else {
            __result.putSerializable("searchQueryModel", null);
        }
        if (arguments.containsKey("query")) {
            __result.putString("query", (String) arguments.get("query"));
        } else {
            // The Bundle default is the empty string, yet getQuery on the same unset instance
            // still returns null.
            __result.putString("query", "");
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_cityFilterFragment_to_searchFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getQuery() {
        // Returns null both when "query" was never put and when it was put as null.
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
        if (object != null && app.search.ActionCityFilterFragmentToSearchFragment.class == object.getClass()) {
            app.search.ActionCityFilterFragmentToSearchFragment that = (app.search.ActionCityFilterFragmentToSearchFragment) object;
            // Key presence is compared before the values, so an instance holding an explicit null
            // differs from one where the key was never put, even though both getters return null.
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
        // Worked: with no model and no query, 1*31+0 = 31 and 31*31+0 = 961, then 961*31 = 29791
        // plus the action id. An explicit null and a missing key hash alike here, which is allowed
        // because unequal objects may share a hash.
        result = 31 * result + (getSearchQueryModel() != null ? getSearchQueryModel().hashCode() : 0);
        result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionCityFilterFragmentToSearchFragment(actionId=" + getActionId() + "){" +
                "searchQueryModel=" + getSearchQueryModel() +
                ", query=" + getQuery() +
                "}";
    }

    /**
     * Ignores the marker and leaves the map empty, the same state the no-argument constructor
     * produces.
     */
    public ActionCityFilterFragmentToSearchFragment(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
