/*
 * Callable that clears the shared foreground flag, ignoring its argument.
 */
package app.nav

import functions.OneArgFunction

class DisableFlagAction(private val state: ForegroundState) : OneArgFunction<String, Unit> {
    override fun invoke(it: String) {
        state.active = false
    }
}
