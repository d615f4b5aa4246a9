/*
 * Describes R.id.action_searchFragment_self, an action whose destination is the search fragment it
 * starts from, carrying an optional SearchQueryModel and a query string. Callers store values in
 * the public arguments map. getArguments converts them into a Bundle with defaults for unset
 * entries, and getActionId names the action for the navigation library. equals, hashCode and
 * toString all read through the getters.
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

public class ActionSearchFragmentSelf implements NavDirections {
    /**
     * Map of the two argument entries, written directly by callers because no setters exist. Each
     * getter casts on read, so a wrongly typed entry fails there and not when it is stored.
     */
    public final HashMap arguments = new HashMap();

    public ActionSearchFragmentSelf() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // An absent model still produces a Bundle entry, holding null.
        if (arguments.containsKey("searchQueryModel")) {
            SearchQueryModel searchQueryModel = (SearchQueryModel) arguments.get("searchQueryModel");
            // The null check lets a null model be stored as a null Parcelable instead of hitting
            // the exception. Which branch a non-null model takes depends only on the class, so it
            // never varies at run time.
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
            // Missing queries reach the destination as "", although getQuery here reports null.
            __result.putString("query", "");
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_searchFragment_self;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getQuery() {
        // Returns null for a never-put key and for a key put with null alike.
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
        if (object != null && app.search.ActionSearchFragmentSelf.class == object.getClass()) {
            app.search.ActionSearchFragmentSelf that = (app.search.ActionSearchFragmentSelf) object;
            // Checking containsKey before the values makes an explicit null entry and an absent
            // one unequal.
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
        // Worked: with both values null the running result goes 31, 961, then 29791, and the
        // action id is added last.
        result = 31 * result + (getSearchQueryModel() != null ? getSearchQueryModel().hashCode() : 0);
        result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSearchFragmentSelf(actionId=" + getActionId() + "){" +
                "searchQueryModel=" + getSearchQueryModel() +
                ", query=" + getQuery() +
                "}";
    }

    /**
     * Ignores the marker and leaves the arguments map empty.
     */
    public ActionSearchFragmentSelf(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
