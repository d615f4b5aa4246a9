/*
 * Callable that sets the shared foreground flag, ignoring its argument.
 */
package app.nav

import functions.OneArgFunction

class EnableFlagAction(private val state: ForegroundState) : OneArgFunction<String, Unit> {
    override fun invoke(it: String) {
        state.active = true
    }
}
