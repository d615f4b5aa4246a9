package search.coroutines

import android.view.View
import me.lannelor.data.model.SearchTrendModel
import me.lannelor.ui.search.main.SearchTrendsFlexView

/**
 * A trend tag's click: hands the tag's trend to the row's listener.
 */
class TrendClickListener(
    private val view: SearchTrendsFlexView,
    private val trends: List<SearchTrendModel>,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing while no listener is set; index must still lie within trends.
        view.onTrendClicked?.invoke(trends[index])
    }
}
