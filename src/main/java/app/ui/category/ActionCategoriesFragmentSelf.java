/*
 * Navigation directions for the action_categories_fragment_self action, carrying a
 * LannelorCategory array and a parent LannelorCategory. Values live in the public arguments map
 * under "categories" and "parentCategory". getArguments turns them into a Bundle for the
 * destination, and the typed getters read them back. equals and hashCode compare the stored
 * values, and hashCode also folds in the action id, so directions for different actions with equal
 * arguments hash apart.
 */
package app.ui.category;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import me.lannelor.R;
import me.lannelor.data.model.CategoryModel;

import androidx.navigation.NavDirections;

public class ActionCategoriesFragmentSelf
        implements
        NavDirections {
    /**
     * Raw map with the two argument keys. A key stored with a null value counts as different from
     * an absent key in equals, although the getters return null for both.
     */
    public final HashMap arguments = new HashMap();

    public ActionCategoriesFragmentSelf() {
    }

    @Override
    public int getActionId() {
        return R.id.action_categories_fragment_self;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // getArguments always writes both keys, null when unset, so the receiving side finds them
        // present.
        if (arguments.containsKey("categories")) {
            // The cast throws ClassCastException if something other than a LannelorCategory array
            // was put under this key.
            CategoryModel.LannelorCategory[] categories = (CategoryModel.LannelorCategory[]) arguments.get("categories");
            __result.putParcelableArray("categories", categories);
        } else {
            __result.putParcelableArray("categories", null);
        }
        if (arguments.containsKey("parentCategory")) {
            CategoryModel.LannelorCategory parentCategory = (CategoryModel.LannelorCategory) arguments.get("parentCategory");
            // The class checks depend only on LannelorCategory's declared interfaces, so a
            // non-null value takes the same branch on every call. A null value is sent down the
            // Parcelable path, and putParcelable stores the null.
            if (Parcelable.class.isAssignableFrom(CategoryModel.LannelorCategory.class) || parentCategory == null) {
                __result.putParcelable("parentCategory", (Parcelable) Parcelable.class.cast(parentCategory));
            } else if (Serializable.class.isAssignableFrom(CategoryModel.LannelorCategory.class)) {
                __result.putSerializable("parentCategory",
                        (Serializable) Serializable.class.cast(parentCategory));
            } else {
                throw new UnsupportedOperationException(
                        CategoryModel.LannelorCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent parent goes in through putSerializable instead of putParcelable, but
            // either way the bundle ends up with a null under the key.
            __result.putSerializable("parentCategory", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public CategoryModel.LannelorCategory[] getCategories() {
        return (CategoryModel.LannelorCategory[]) arguments.get("categories");
    }

    @SuppressWarnings("unchecked")
    public CategoryModel.LannelorCategory getParentCategory() {
        return (CategoryModel.LannelorCategory) arguments.get("parentCategory");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionCategoriesFragmentSelf that = (ActionCategoriesFragmentSelf) object;
        if (arguments.containsKey("categories") != that.arguments.containsKey("categories")) {
            return false;
        }
        if (getCategories() != null ? !getCategories().equals(that.getCategories())
                : that.getCategories() != null) {
            return false;
        }
        if (arguments.containsKey("parentCategory") != that.arguments.containsKey("parentCategory")) {
            return false;
        }
        if (getParentCategory() != null ? !getParentCategory().equals(that.getParentCategory())
                : that.getParentCategory() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode hashes the elements and gives 0 for null. With both arguments null:
        // 31*1+0 = 31, then 31*31+0 = 961, and the result is 961*31 + actionId = 29791 + actionId.
        result = 31 * result + Arrays.hashCode(getCategories());
        result = 31 * result + (getParentCategory() != null ? getParentCategory().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // The array is concatenated as is, so it prints as its type and identity hash, not its
        // elements.
        return "ActionCategoriesFragmentSelf(actionId=" + getActionId()
                + "){"
                + "categories=" + getCategories()
                + ", parentCategory=" + getParentCategory()
                + "}";
    }
}
