package app.nav

/**
 * Reading foregroundState before it is assigned throws UninitializedPropertyAccessException.
 */
object ForegroundStateHolder{
    /**
     * One slot for the whole process; assigning again replaces it for every reader.
     */
    lateinit var foregroundState: ForegroundState
}
