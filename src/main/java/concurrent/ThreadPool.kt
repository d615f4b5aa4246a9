package concurrent

/** The Metrix copy's one-thread scheduler; it also holds the user id that the user stamp reports. */
class ThreadPool(size: Int) {
    /**
     * The user stamp reports whatever was last assigned here.
     */
    var userId = ""
}
