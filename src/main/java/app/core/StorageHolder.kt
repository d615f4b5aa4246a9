package app.core

import app.di5.ContextHolder
import app.di5.TaskExecutor

@UtilsInternal
object StorageHolder {
    /**
     * Created lazily on first access; the check is unsynchronized, so concurrent first calls may
     * build separate instances.
     */
    @JvmField var instance: TaskExecutor? = null

    @JvmStatic
    fun getInstance(): TaskExecutor {
        if (instance == null) {
            // Needs a context to be available already, because requireContext is called at this
            // point.
            instance = TaskExecutor(ContextHolder.instance!!, 2)
        }
        return instance!!
    }
}
