package analytics

import android.content.Context
import app.di5.DeviceInfoHelper

/** The analytics part's local store. */
class LocalStore(context: Context, cache: DeviceInfoHelper)
