/*
 * Shows a profile screen whose rows each open another screen through the hosting MainActivity's
 * switchToFragment, passing a matching drawer item and screen id. The binding lives only between
 * onCreateView and onDestroyView, and the click listeners are attached in onViewCreated once it
 * exists.
 */
package me.lannelor.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ProfileFragmentBinding
import me.lannelor.MainActivity

class LannelorProfileFragment : Fragment() {
    
    /**
     * This is non-null only while the fragment's view exists, so the fragment does not keep the
     * destroyed view hierarchy alive.
     */
    private var binding: ProfileFragmentBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding  = ProfileFragmentBinding.inflate(inflater, container, false);
        this.binding = binding
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // The null check always passes here, because onCreateView has just set the binding.
        if (binding != null) {
            // The cast assumes MainActivity hosts this fragment; any other host makes these clicks
            // throw a ClassCastException.
            binding.tvFavorites.setOnClickListener {
                (requireActivity() as MainActivity).switchToFragment(DrawerItem.FAVORITES, id = Screen.FAVORITES)
            }
            binding.tvAbout.setOnClickListener {
                (requireActivity() as MainActivity).switchToFragment(DrawerItem.ABOUT, id = Screen.ABOUT)
            }
            binding.tvAddStore.setOnClickListener {
                (requireActivity() as MainActivity).switchToFragment(DrawerItem.ADD_STORE, id = Screen.ADD_STORE)
            }
            binding.tvInstagramSync.setOnClickListener {
                (requireActivity() as MainActivity).switchToFragment(DrawerItem.INSTAGRAM_SYNC, id = Screen.INSTAGRAM_SYNC)
            }
            binding.tvHelp.setOnClickListener {
                (requireActivity() as MainActivity).switchToFragment(DrawerItem.HELP, id = Screen.HELP)
            }
        }
    }
}
