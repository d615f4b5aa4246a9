/*
 * Carries the navigation arguments for the move from the price filter screen to the search screen,
 * keyed by "searchQueryModel" and "query" in a public map that callers fill directly. getArguments
 * turns the map into a Bundle, writing the model as Parcelable or Serializable depending on what
 * SearchQueryModel implements and filling absent keys with null or an empty string. The getters
 * read the raw map, so they return null for absent keys, while equals, hashCode and toString
 * combine those getter values with the action id.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import me.lannelor.R;
import me.lannelor.data.model.SearchQueryModel;
import androidx.navigation.NavDirections;

public class ActionPriceFilterFragmentToSearchFragment implements NavDirections {
  /**
   * Raw map with no key or value types; entries are cast only when read, so a value of the wrong
   * type under a key fails with ClassCastException at that point.
   */
  public final HashMap arguments = new HashMap();

  public ActionPriceFilterFragmentToSearchFragment() {
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("searchQueryModel")) {
      SearchQueryModel searchQueryModel = (SearchQueryModel) arguments.get("searchQueryModel");
      // The Parcelable test looks at the class, not the value, so it gives the same answer on
      // every call; a null value also takes this branch and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(SearchQueryModel.class) || searchQueryModel == null) {
        __outBundle.putParcelable("searchQueryModel", (Parcelable) Parcelable.class.cast(searchQueryModel));
      } else if (Serializable.class.isAssignableFrom(SearchQueryModel.class)) {
        __outBundle.putSerializable("searchQueryModel", (Serializable) Serializable.class.cast(searchQueryModel));
      } else {
        throw new UnsupportedOperationException(new StringBuilder().append(SearchQueryModel.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
      }
    } else {
      // An absent model is still written, as a null entry, so the key always exists in the Bundle.
      __outBundle.putSerializable("searchQueryModel", null);
    }
    if (arguments.containsKey("query")) {
      String query = (String) arguments.get("query");
      __outBundle.putString("query", query);
    } else {
      // An absent query becomes an empty string in the Bundle, whereas getQuery returns null for
      // the same instance.
      __outBundle.putString("query", "");
    }
    return __outBundle;
  }

  public String getQuery() {
    return (String) arguments.get("query");
  }

  public SearchQueryModel getSearchQueryModel() {
    return (SearchQueryModel) arguments.get("searchQueryModel");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionPriceFilterFragmentToSearchFragment.class != object.getClass()) {
        return false;
    }
    ActionPriceFilterFragmentToSearchFragment that = (ActionPriceFilterFragmentToSearchFragment) object;
    // Key presence is compared before values: a map holding "query" mapped to null and a map
    // without "query" both give getQuery() null, yet they are unequal here.
    if (arguments.containsKey("searchQueryModel") != that.arguments.containsKey("searchQueryModel")) {
      return false;
    }
    if (getSearchQueryModel() != null ? !getSearchQueryModel().equals(that.getSearchQueryModel()) : that.getSearchQueryModel() != null) {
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

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSearchQueryModel() != null ? getSearchQueryModel().hashCode() : 0);
    result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
    // Key presence is not part of the hash, so instances that differ only in whether a key maps to
    // null share a hash; the action id is the same constant for every instance.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder().append("ActionPriceFilterFragmentToSearchFragment(actionId=").append(getActionId()).append(
        "){searchQueryModel=").append(getSearchQueryModel()).append(", query=").append(getQuery()).append("}").toString();
  }

  // Marker parameter only; the instance starts without arguments.
  public ActionPriceFilterFragmentToSearchFragment(kotlin.jvm.internal.DefaultConstructorMarker access) {
  }

  @Override
  public int getActionId() {
    return R.id.action_priceFilterFragment_to_searchFragment;
  }
}
