/*
 * Describes R.id.action_searchFragment_to_colorsFragment, a navigation action carrying one
 * optional SearchQueryModel. The public arguments map holds the value. getArguments writes it into
 * a Bundle, with null used when unset, for the navigation library alongside getActionId. Equality
 * compares the model only, while the hash also mixes in the action id.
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

public class ActionSearchFragmentToColorsFragment implements NavDirections {
    /**
     * Map holding at most the "searchQueryModel" entry. Callers write it directly, and the getter
     * casts it when read.
     */
    public final HashMap arguments = new HashMap();

    public ActionSearchFragmentToColorsFragment() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // An unset model is still written to the Bundle, as a null entry.
        if (arguments.containsKey("searchQueryModel")) {
            SearchQueryModel searchQueryModel = (SearchQueryModel) arguments.get("searchQueryModel");
            // A null model goes through putParcelable regardless of type, so it never triggers the
            // exception. A non-null model's branch is fixed by its class.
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
        return R.id.action_searchFragment_to_colorsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SearchQueryModel getSearchQueryModel() {
        // Null here may mean an absent key or an explicit null; equals distinguishes the two, but
        // this getter does not.
        return (SearchQueryModel) arguments.get("searchQueryModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && app.search.ActionSearchFragmentToColorsFragment.class == object.getClass()) {
            app.search.ActionSearchFragmentToColorsFragment that = (app.search.ActionSearchFragmentToColorsFragment) object;
            // Two instances differ if only one of them has the key, even when both values are
            // null.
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
        // Worked: an instance with no model hashes to 961 plus the action id, from (1*31+0)*31.
        result = 31 * result + (getSearchQueryModel() != null ? getSearchQueryModel().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSearchFragmentToColorsFragment(actionId=" + getActionId() + "){" +
                "searchQueryModel=" + getSearchQueryModel() +
                "}";
    }

    /**
     * The marker is unused, and the map stays empty.
     */
    public ActionSearchFragmentToColorsFragment(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
