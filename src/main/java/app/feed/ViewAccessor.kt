/*
 * Reads and replaces a single view reference; both methods accept or return null.
 */
package app.feed

import android.view.View

interface ViewAccessor {

    fun getView(): View?

    fun setView(view: View?)
}
