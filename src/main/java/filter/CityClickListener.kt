package filter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import app.binding.ItemFlexboxPinkBorderBinding
import me.lannelor.ui.search.search.CityFilterFragment

/**
 * A city chip's tap: the city goes into the city field, and this chip alone is drawn active.
 */
class CityClickListener(
    private val fragment: CityFilterFragment,
    private val item: ItemFlexboxPinkBorderBinding,
    private val city: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The tap can land after the view is gone; then nothing changes.
        val binding = fragment.binding ?: return
        (binding.filterInput as AppCompatEditText).setText(city)
        val chips = binding.filterChips as ViewGroup
        // Every chip is reset first, so only the tapped one ends up active.
        for (i in 0 until chips.childCount) chips.getChildAt(i).background = fragment.inactiveDrawable
        item.root.background = fragment.activeDrawable
    }
}
