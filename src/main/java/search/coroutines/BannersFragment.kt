/*
 * A Fragment whose arguments, set by newInstance, put the name into its single banner text.
 */
package search.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import me.lannelor.R

/**
 * A banners tab of the main search screen, named by its slug: shows the tab's banner.
 */
class BannersFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_banners, container, false)
        // requireArguments throws on a fragment built with the bare constructor. The arguments are
        // restored when the fragment is recreated, so the text comes back after a configuration
        // change.
        view.findViewById<TextView>(R.id.banner)!!.text = requireArguments().getString("name")
        return view
    }

    companion object {
        fun newInstance(name: String?, slug: String) = BannersFragment().apply {
            arguments = bundleOf("name" to name, "slug" to slug)
        }
    }
}
