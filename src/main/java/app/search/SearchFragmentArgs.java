/*
 * Reads the search screen's arguments from a Bundle into the public map: an optional
 * SearchQueryModel and a query string that must not be null. Every fromBundle call that returns
 * fills both keys, using null and the empty string for missing entries. The getters read the map
 * back, and equals, hashCode and toString build on them.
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

public class SearchFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public SearchFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchFragmentArgs __result = new SearchFragmentArgs();
        // The class loader is needed so that a model stored in the Bundle can be unmarshalled with
        // the app's classes.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("searchQueryModel")) {
            // The value is read with the untyped bundle.get and cast, so either interface suffices
            // here.
            if (Parcelable.class.isAssignableFrom(SearchQueryModel.class) || Serializable.class
                    .isAssignableFrom(SearchQueryModel.class)) {
                SearchQueryModel searchQueryModel = (SearchQueryModel) bundle.get("searchQueryModel");
                __result.arguments.put("searchQueryModel", searchQueryModel);
            } else {
                throw new UnsupportedOperationException(
                        new StringBuilder().append(SearchQueryModel.class.getName()).append(" must implement Parcelable or Serializable or must be " + "an Enum.").toString());
            }
        } else {
            // Stored as an explicit null, so the key is present after every successful fromBundle.
            __result.arguments.put("searchQueryModel", null);
        }
        if (bundle.containsKey("query")) {
            String query;
            query = bundle.getString("query");
            // A key that is present with a null value is rejected with IllegalArgumentException. A
            // missing key instead falls back to "".
            if (query == null) {
                throw new IllegalArgumentException(
                        "Argument \"query\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("query", query);
        } else {
            // The empty-string default matches the one the actions in this package write when no
            // query was set.
            __result.arguments.put("query", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SearchQueryModel getSearchQueryModel() {
        // Null when the Bundle had no model, held null, or the instance came from the bare
        // constructor.
        return (SearchQueryModel) arguments.get("searchQueryModel");
    }

    @NonNull
    public String getQuery() {
        return (String) arguments.get("query");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && SearchFragmentArgs.class == object.getClass()) {
            SearchFragmentArgs that = (SearchFragmentArgs) object;
            // For two instances built by fromBundle, both keys are always present, so these
            // presence tests pass and only the values decide.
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
        result = 31 * result + (getSearchQueryModel() != null ? getSearchQueryModel().hashCode() : 0);
        // Worked: no model and an empty query give (1*31+0)*31+0 = 961, since "".hashCode() is 0;
        // no action id is added.
        result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchFragmentArgs{" +
                "searchQueryModel=" + getSearchQueryModel() +
                ", query=" + getQuery() +
                "}";
    }
}
