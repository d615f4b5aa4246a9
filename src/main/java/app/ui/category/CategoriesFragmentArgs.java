/*
 * Rebuilds the categories screen's navigation arguments from a Bundle. fromBundle reads
 * "categories" and "parentCategory", turning the untyped Parcelable array into a LannelorCategory
 * array, and stores both in the public arguments map. The typed getters read that map, and equals
 * and hashCode compare its contents. Unlike the directions class, the hash covers only the two
 * arguments.
 */
package app.ui.category;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import me.lannelor.data.model.CategoryModel;

import androidx.navigation.NavArgs;

public class CategoriesFragmentArgs
        implements
        NavArgs {
    /**
     * After fromBundle, both keys are present in this map, holding null when the bundle gave
     * nothing.
     */
    public final HashMap arguments = new HashMap();

    public CategoriesFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static CategoriesFragmentArgs fromBundle(Bundle bundle) {
        CategoriesFragmentArgs __result = new CategoriesFragmentArgs();
        // Set before any read so the bundle can unmarshal LannelorCategory objects with the app's
        // class loader.
        bundle.setClassLoader(CategoriesFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null both end as a null entry, so the two cases cannot
        // be told apart afterwards.
        if (bundle.containsKey("categories")) {
            CategoryModel.LannelorCategory[] categories;
            // The bundle returns Parcelable[], which cannot be cast to LannelorCategory[]. Elements
            // are copied into a typed array, and an element of any other type throws
            // ArrayStoreException.
            Parcelable[] __categories = bundle.getParcelableArray("categories");
            if (__categories != null) {
                // Three bundle elements give a LannelorCategory[3] holding the same references in
                // the same order. An empty bundle array gives an empty typed array, not null.
                categories = new CategoryModel.LannelorCategory[__categories.length];
                System.arraycopy(__categories, 0, categories, 0, __categories.length);
            } else {
                categories = null;
            }
            __result.arguments.put("categories", categories);
        } else {
            __result.arguments.put("categories", (null));
        }
        if (bundle.containsKey("parentCategory")) {
            // Both checks depend only on LannelorCategory's declared interfaces, so the exception
            // is thrown only if the class implements neither. bundle.get returns the stored object
            // whether it was written as a Parcelable or as a Serializable.
            if (Parcelable.class.isAssignableFrom(CategoryModel.LannelorCategory.class)
                    || Serializable.class.isAssignableFrom(CategoryModel.LannelorCategory.class)) {
                // A value of another type under this key makes the cast throw ClassCastException.
                CategoryModel.LannelorCategory parentCategory = (CategoryModel.LannelorCategory) bundle.get("parentCategory");
                __result.arguments.put("parentCategory", parentCategory);
            } else {
                throw new UnsupportedOperationException(
                        CategoryModel.LannelorCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("parentCategory", (null));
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
        CategoriesFragmentArgs that = (CategoriesFragmentArgs) object;
        // Key presence is compared before the values. An instance built with the constructor and
        // filled by hand can lack a key that a fromBundle instance holds as null, and the two are
        // then unequal.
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
        // With both arguments null, the hash is 31*1+0 = 31 and then 31*31+0 = 961.
        result = 31 * result + Arrays.hashCode(getCategories());
        result = 31 * result + (getParentCategory() != null ? getParentCategory().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CategoriesFragmentArgs{"
                + "categories=" + getCategories()
                + ", parentCategory=" + getParentCategory()
                + "}";
    }
}
