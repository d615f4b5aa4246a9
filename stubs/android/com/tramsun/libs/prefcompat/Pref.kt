/*
 * Stand-in for the PrefCompat library, which the registry does not serve: the app's preferences,
 * kept in one SharedPreferences file after init(context).
 */
package com.tramsun.libs.prefcompat

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

object Pref {
    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    @JvmStatic fun getInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)
    @JvmStatic fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    @JvmStatic fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    @JvmStatic fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    @JvmStatic fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** A list of strings, kept as one JSON array. */
    @JvmStatic
    fun getStringList(key: String): MutableList<String> {
        val array = JSONArray(prefs.getString(key, null) ?: "[]")
        return MutableList(array.length()) { array.getString(it) }
    }

    @JvmStatic
    fun putStringList(key: String, value: List<String>) = putString(key, JSONArray(value).toString())
}
