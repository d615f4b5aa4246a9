package metrix.session

/**
 * SessionFlowHolder fills this only when it is empty, so a tracker set earlier is shared.
 */
object ActivityTrackerHolder {
    /** Null until it is first built. */
    var instance: ActivityTracker? = null
}
