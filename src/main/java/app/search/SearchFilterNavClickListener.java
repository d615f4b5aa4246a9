/*
 * Opens one of three filter screens from the search filters view when clicked, passing along the
 * view's current query model as the "searchQueryModel" argument. The NavController is looked up
 * from the view at click time, and the model is read then too, so changes made to the query before
 * the click are carried over.
 */
package app.search;

import android.view.View;

import me.lannelor.data.model.SearchQueryModel;

public final class SearchFilterNavClickListener implements View.OnClickListener {
    // Selects which filter screen is opened.
    public final int action;
    public final SearchFiltersView searchFiltersView;

    public SearchFilterNavClickListener(SearchFiltersView searchFiltersView, int action) {
        this.action = action;
        this.searchFiltersView = searchFiltersView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Each branch builds its directions through the constructor taking a null argument
                // and fills the public arguments map directly before navigating.
                ActionSearchFragmentToColorsFragment directions = new ActionSearchFragmentToColorsFragment(null);
                SearchQueryModel searchQueryModel = this.searchFiltersView.getSearchQuery();
                directions.arguments.put("searchQueryModel", searchQueryModel);
                androidx.navigation.Navigation.findNavController(this.searchFiltersView).navigate(directions);
                break;
            }
            case 1: {
                ActionSearchFragmentToPriceFilterFragment directions = new ActionSearchFragmentToPriceFilterFragment(null);
                SearchQueryModel searchQueryModel = this.searchFiltersView.getSearchQuery();
                directions.arguments.put("searchQueryModel", searchQueryModel);
                androidx.navigation.Navigation.findNavController(this.searchFiltersView).navigate(directions);
                break;
            }
            // Any action other than 0 or 1 opens the city filter.
            default: {
                ActionSearchFragmentToCityFilterFragment directions = new ActionSearchFragmentToCityFilterFragment(null);
                SearchQueryModel searchQueryModel = this.searchFiltersView.getSearchQuery();
                directions.arguments.put("searchQueryModel", searchQueryModel);
                androidx.navigation.Navigation.findNavController(this.searchFiltersView).navigate(directions);
                break;
            }
        }
    }
}
