package app.nav

import navigation.LifecycleRelays

/**
 * Reading lifecycleRelays before it is assigned throws UninitializedPropertyAccessException.
 */
object LifecycleRelaysHolder {
    /**
     * One slot for the whole process; assigning again replaces it for every reader.
     */
    lateinit var lifecycleRelays: LifecycleRelays
}
