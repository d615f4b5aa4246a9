package analytics

import android.content.Context
import app.di5.TaskExecutor

/** The analytics part's local store. */
class LocalStore(context: Context, cache: TaskExecutor)
