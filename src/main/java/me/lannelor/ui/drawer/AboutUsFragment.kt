/*
 * Loads the about-us text from the server and shows it in one layout. onCreate observes the view
 * lifecycle owner, so the request starts once for each created view and runs in that view's
 * coroutine scope. onCreateView inflates the binding and onDestroyView clears it, which is why the
 * request writes to the views only through binding?.
 */
package me.lannelor.ui.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import app.api.LannelorApi
import app.di3.AboutUsFragmentBase
import app.binding.ConstraintItemBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AboutUsFragment :
    AboutUsFragmentBase() {

    @Inject
    lateinit var serverApi: LannelorApi

    private var binding: ConstraintItemBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Launched for each view as it is created, in the view's scope, so a view made again from
        // the back stack gets the text too; every write below is null-safe.
        viewLifecycleOwnerLiveData.observe(this) { it?.lifecycleScope?.launch {
            // The step after the try block hides the progress indicator on success, error and
            // exception alike. The safe cast skips that step when imageView is not a ProgressBar.
            try {
                val response = serverApi.getAboutUs()
                // A String result goes into the title and hides the caption. A response with
                // neither a String result nor an error leaves both text views as they are.
                if (response.result is String) {
                    binding?.titleView?.text = response.result.toString()
                    binding?.captionView?.visibility = View.GONE
                } else if (response.error != null) {
                    binding?.captionView?.text = response.error?.errorUserMessage
                    binding?.titleView?.visibility = View.GONE
                    binding?.captionView?.visibility = View.VISIBLE
                }
            } catch (exception: Exception) {
                // A thrown exception shows this fixed message instead of a message from the
                // server.
                binding?.captionView?.text = "خطایی رخ داد"
                binding?.titleView?.visibility = View.GONE
                binding?.captionView?.visibility = View.VISIBLE
            }
            (binding?.imageView as? ProgressBar)?.visibility = View.GONE
        } }
        serverApi.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConstraintItemBinding.inflate(inflater, container, false)

        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.iconView?.setOnClickListener {

        }


    }
}
