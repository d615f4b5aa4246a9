/*
 * Describes R.id.action_searchFragment_to_cityFilterFragment, an action carrying a single optional
 * SearchQueryModel. Callers put the model into the public arguments map. getArguments copies it
 * into a Bundle, writing null when it was never set, and the navigation library pairs that Bundle
 * with getActionId. The model alone drives equality, and the action id also enters the hash.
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

public class ActionSearchFragmentToCityFilterFragment implements NavDirections {
    /**
     * Only the "searchQueryModel" entry is read here. It is put directly by callers and cast back
     * by the getter.
     */
    public final HashMap arguments = new HashMap();

    public ActionSearchFragmentToCityFilterFragment() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // When the key is absent, the Bundle still gets a null entry under the same name.
        if (arguments.containsKey("searchQueryModel")) {
            SearchQueryModel searchQueryModel = (SearchQueryModel) arguments.get("searchQueryModel");
            // A null model always takes the Parcelable branch, so the exception is reached only by
            // a non-null model whose class implements neither interface.
            if (Parcelable.class.isAssignableFrom(SearchQueryModel.class) || searchQueryModel == null) {
                __result.putParcelable("searchQueryModel", (Parcelable) Parcelable.class.cast(searchQueryModel));
            } else if (Serializable.class.isAssignableFrom(SearchQueryModel.class)) {
                __result.putSerializable("searchQueryModel", (Serializable) Serializable.class.cast(searchQueryModel));
            } else {
                throw new UnsupportedOperationException(
                        new StringBuilder().append(SearchQueryModel.class.getName()).append(" must implement Parcelable or " + "Serializable " + "or must be an Enum.").toString());
            }
        } else {
            __result.putSerializable("searchQueryModel", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_searchFragment_to_cityFilterFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SearchQueryModel getSearchQueryModel() {
        // Returns null both when the entry is missing and when it was put as null.
        return (SearchQueryModel) arguments.get("searchQueryModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && app.search.ActionSearchFragmentToCityFilterFragment.class == object.getClass()) {
            app.search.ActionSearchFragmentToCityFilterFragment that = (app.search.ActionSearchFragmentToCityFilterFragment) object;
            // An explicit null entry and a missing entry compare unequal, because key presence is
            // tested first.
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
        // Worked: with no model the result is (1*31+0)*31 = 961 plus the action id, so two
        // instances differing only in that null-versus-absent way still share a hash.
        result = 31 * result + (getSearchQueryModel() != null ? getSearchQueryModel().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSearchFragmentToCityFilterFragment(actionId=" + getActionId() + "){" +
                "searchQueryModel=" + getSearchQueryModel() +
                "}";
    }

    /**
     * The marker is ignored, and no argument is set.
     */
    public ActionSearchFragmentToCityFilterFragment(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
