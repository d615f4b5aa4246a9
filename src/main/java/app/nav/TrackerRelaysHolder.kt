/*
 * Process-wide slot for the relays; must be assigned before any read.
 */
package app.nav

import navigation.LifecycleRelays

object TrackerRelaysHolder {
    lateinit var request: LifecycleRelays
}
