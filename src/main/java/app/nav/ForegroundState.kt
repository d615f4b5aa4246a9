/*
 * Holds a mutable active flag, false at start, beside the relays.
 */
package app.nav

import navigation.LifecycleRelays

class ForegroundState(val request: LifecycleRelays) {
    var active: Boolean = false
}
