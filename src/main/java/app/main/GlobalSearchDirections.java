/*
 * Describes navigation to the search destination, carrying an optional search query model and an
 * optional query string in a map keyed by argument name. The setter fills the map, and
 * getArguments turns it into a Bundle for the navigation library. equals, hashCode and toString
 * read the same map through the getters. Missing arguments become a null model and an empty query
 * in the Bundle.
 */
package app.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.R;
import me.lannelor.data.model.SearchQueryModel;

public class GlobalSearchDirections implements NavDirections {
    /**
     * Raw and public. A key stored with null differs from a missing key in both equals and
     * getArguments.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public GlobalSearchDirections() {
    }

    @SuppressWarnings("unchecked")
    public GlobalSearchDirections setSearchQueryModel(SearchQueryModel searchQueryModel) {
        // Returns this so calls can chain, and a null model is stored as a present key.
        this.arguments.put("searchQueryModel", searchQueryModel);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("searchQueryModel")) {
            SearchQueryModel searchQueryModel = (SearchQueryModel) this.arguments.get("searchQueryModel");
            // The test is on the declared class, not the value, so the branch is the same for
            // every call. A null value takes the Parcelable path whatever the class.
            if (Parcelable.class.isAssignableFrom(SearchQueryModel.class) || searchQueryModel == null) {
                __outBundle.putParcelable("searchQueryModel", (Parcelable) Parcelable.class.cast(searchQueryModel));
            } else if (Serializable.class.isAssignableFrom(SearchQueryModel.class)) {
                __outBundle.putSerializable("searchQueryModel", (Serializable) Serializable.class.cast(searchQueryModel));
            } else {
                throw new UnsupportedOperationException(SearchQueryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An unset model still writes the key with null, so the receiver always finds it.
            __outBundle.putSerializable("searchQueryModel", null);
        }
        if (this.arguments.containsKey("query")) {
            __outBundle.putString("query", (String) this.arguments.get("query"));
        } else {
            // No shown method stores "query", so unless the public map is edited directly the
            // Bundle gets an empty string here.
            __outBundle.putString("query", "");
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public String getQuery() {
        // Returns null when the key is absent, unlike getArguments, which supplies an empty
        // string.
        return (String) this.arguments.get("query");
    }

    @SuppressWarnings("unchecked")
    public SearchQueryModel getSearchQueryModel() {
        return (SearchQueryModel) this.arguments.get("searchQueryModel");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GlobalSearchDirections.class != object.getClass()) {
            return false;
        }
        GlobalSearchDirections that = (GlobalSearchDirections) object;
        if (this.arguments.containsKey("searchQueryModel") != that.arguments.containsKey("searchQueryModel")) {
            return false;
        }
        if (getSearchQueryModel() != null ? !getSearchQueryModel().equals(that.getSearchQueryModel()) : that.getSearchQueryModel() != null) {
            return false;
        }
        if (this.arguments.containsKey("query") != that.arguments.containsKey("query")) {
            return false;
        }
        if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_searchFragment;
    }

    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // With neither argument set, the result is 31*31*31 = 29791 plus the action id. Key
        // presence is not hashed, so a null entry and a missing key collide, though equals still
        // tells them apart.
        result = 31 * result + (getSearchQueryModel() != null ? getSearchQueryModel().hashCode() : 0);
        result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @SuppressWarnings("unchecked")
    public String toString() {
        return "ActionGlobalSearchFragment(actionId=" + getActionId() + "){"
                + "searchQueryModel=" + getSearchQueryModel()
                + ", query=" + getQuery()
                + "}";
    }
}
