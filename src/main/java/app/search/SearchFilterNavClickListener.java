package app.search;

import android.view.View;

import me.lannelor.data.model.SearchQueryModel;

/**
 * Opens the category, price or city filter screen, passing the view's current query model.
 */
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
                // The null argument only selects the constructor. The directions start with no
                // arguments, so only the model is set.
                CategoryFilterDirections directions = new CategoryFilterDirections(null);
                SearchQueryModel searchQueryModel = this.searchFiltersView.searchQueryModel;
                // The model is stored by reference and may be null. The destination gets whatever
                // the view holds at click time.
                directions.arguments.put("searchQueryModel", searchQueryModel);
                n0.g0_2.a(this.searchFiltersView).m(directions);
                break;
            }
            case 1: {
                PriceFilterDirections directions = new PriceFilterDirections(null);
                SearchQueryModel searchQueryModel = this.searchFiltersView.searchQueryModel;
                directions.arguments.put("searchQueryModel", searchQueryModel);
                n0.g0_2.a(this.searchFiltersView).m(directions);
                break;
            }
            // Any action other than 0 or 1 opens the city filter.
            default: {
                CityFilterDirections directions = new CityFilterDirections(null);
                SearchQueryModel searchQueryModel = this.searchFiltersView.searchQueryModel;
                directions.arguments.put("searchQueryModel", searchQueryModel);
                n0.g0_2.a(this.searchFiltersView).m(directions);
                break;
            }
        }
    }
}
