package store

import android.content.Context
import app.di5.DeviceInfoHelper

/** The Metrix copy's device info store, over the device helper. */
class DeviceInfoStore(context: Context, taskExecutor: DeviceInfoHelper)
