package app.core

import app.common.ContextProvider
import app.common.TaskExecutor

@UtilsInternal
object StorageHolder {
    /**
     * Created lazily on first access; the check is unsynchronized, so concurrent first calls may
     * build separate instances.
     */
    private var instance: TaskExecutor? = null

    @JvmStatic
    fun getInstance(): TaskExecutor {
        if (instance == null) {
            // Needs a context to be available already, because requireContext is called at this
            // point.
            instance = TaskExecutor(ContextProvider.requireContext())
        }
        return instance!!
    }
}
