package store

import android.content.Context
import app.di5.TaskExecutor

/** The Metrix copy's device info store, over the device helper. */
class DeviceInfoStore(context: Context, taskExecutor: TaskExecutor)
