/*
 * Reads device details from Build fields and from the held Context's resources. CPU_ABI and
 * SUPPORTED_ABIS are fetched by class and field name through
 * DelegatedProperty.PropertyHelper.getStaticField. Any throw during those lookups, or while
 * reading density and orientation, turns into null. String results are trimmed. isRooted looks
 * first at the Build tags, then at a fixed list of file paths.
 */
package app.di5

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import app.config.DelegatedProperty
import java.io.File

 class DeviceInfoHelper(val context: Context, context1: Int) {


    fun getCpuAbi(): String? {
        return try {
            DelegatedProperty.PropertyHelper.getStaticField("android.os.Build", "CPU_ABI", 4) as String?
        } catch (ignore: Throwable) {
            null
        }
    }

    fun getBrand(): String? {
        return Build.BRAND?.trim()
    }

    val model: String?

        get() {
            return Build.MODEL?.trim()
        }

    val supportedAbi: String?
        get() {
            val abis = try {
                DelegatedProperty.PropertyHelper.getStaticField("android.os.Build", "SUPPORTED_ABIS", 4) as Array<String?>
            } catch (t:Throwable) {
                null
            }
            // Uses the first SUPPORTED_ABIS entry. When the lookup failed or gave an empty array,
            // it falls back to CPU_ABI, so both failing gives null.
            return if (abis != null && abis.isNotEmpty()) abis[0]?.trim()
            else getCpuAbi()?.trim()
        };

        fun getOsVersion(): String? {
            return Build.VERSION.RELEASE?.trim()
        }

        val density: Int?
            get() = try {
                context.resources.displayMetrics.densityDpi
            } catch (t: Throwable) {
                null
            }

        val orientation: String?
            get() = try {
                // Any orientation other than portrait or landscape maps to "unknown"; null comes
                // only from a throw while reading resources.
                when(context.resources.configuration.orientation){
                    Configuration.ORIENTATION_PORTRAIT->"portrait"
                    Configuration.ORIENTATION_LANDSCAPE->"landscape"
                    else->"unknown"
                }
            } catch (t: Throwable) {
                null
            }

        fun getScreenSize(): Point  {
            // Unlike density, this is not wrapped in try, so a failure reading displayMetrics
            // propagates to the caller.
            val display = context.resources.displayMetrics
            val size: Point =Point();
            size.set(display.widthPixels, display.heightPixels);
            return size;
        }

        val isRooted: Boolean
            get() {
                // The test-keys build tag alone decides true, before any file is checked.
                if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
                    return true
                }
                val paths = arrayOf<String?>(
                    "/data/local/bin/su",
                    "/data/local/su",
                    "/data/local/xbin/su",
                    "/sbin/su",
                    "/su/bin",
                    "/su/bin/su",
                    "/system/app/SuperSU",
                    "/system/app/SuperSU.apk",
                    "/system/app/Superuser",
                    "/system/app/Superuser.apk",
                    "/system/bin/failsafe/su",
                    "/system/bin/su",
                    "/system/sd/xbin/su",
                    "/system/xbin/daemonsu",
                    "/system/xbin/su"
                )
                for (path in paths) {
                    try {
                        // Returns on the first path that exists; an exception for one path is
                        // ignored and the next path is tried.
                        if (File(path!!).exists()) {
                            return true
                        }
                    } catch (_: Exception) {
                    }
                }
                return false
            }
    }
