/*
 * Global Context slot that AppModule fills once from AppInstanceHolder and then reuses.
 */
package app.di5

import android.content.Context

object ContextHolder {
    @JvmField
    var instance: Context? = null
}
