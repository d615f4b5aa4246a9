/*
 * Handles clicks on a TitleAndBack view. Mode 0 calls onBackPressed on the Activity behind the
 * view's context, and any other mode runs the view's onIconOrTitleClick callback if one is set.
 */
package app.ui.titlebar

import android.app.Activity
import android.view.View
import dagger.hilt.android.internal.managers.ViewComponentManager
import me.lannelor.ui.views.common.TitleAndBack

class TitleBarClickListener(private val titleBar: TitleAndBack,private val mode:Int,) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                titleBar.onIconOrTitleClick?.invoke()
            }
            0->{
                // Under Hilt a fragment's view context wraps the Activity, so its baseContext is
                // cast instead; other contexts are cast to Activity directly.
                if (titleBar.context is ViewComponentManager.FragmentContextWrapper)
                    ((titleBar.context as ViewComponentManager.FragmentContextWrapper).baseContext as Activity)
                        .onBackPressed()
                else
                    (titleBar.context as Activity).onBackPressed()
            }
            else -> {
                titleBar.onIconOrTitleClick?.invoke()
            }
        }

    }

}
