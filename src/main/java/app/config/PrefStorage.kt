/*
 * Keeps settings in a private SharedPreferences file, holding writes in memory and flushing them
 * in one editor batch. Property delegates put new values into pendingValues through putPending,
 * which emits on changes. The init subscriber then writes pending Strings, Ints and Booleans,
 * applies removals, has every registered stored map write itself, and clears the pending state.
 * Reads check pendingValues before prefs, so a value that has been set is visible before it
 * reaches disk. Stored maps and lists load their JSON lazily on first access and rewrite the whole
 * JSON string once marked dirty.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import app.core.TimeSpan
import app.core.millis
import app.rx.PublishSubject
import app.rx.subscribeLogged
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

/**
 * Covers the cast in createStoredMap, where a cached map is returned as the caller's type
 * parameter without any check.
 */
@Suppress("unchecked_cast")
class PrefStorage(val moshi: MoshiProvider, context: Context) {
    private val prefs = context.getSharedPreferences("metrix_store", Context.MODE_PRIVATE)
    /**
     * Holds one StoredMapImpl per key; createStoredMap reuses entries from here, and each flush
     * calls writeTo on all of them.
     */
    private val storedMaps = mutableMapOf<String, EditorWriter>()
    /**
     * Each emission asks for a flush; the subscriber set up in init does the writing.
     */
    private val changes = PublishSubject<Boolean>()
    /**
     * Shared by the expiry tables of all stored maps. Long must be the boxed class because generic
     * type arguments cannot be primitive.
     */
    private val expireAdapter = lazy {
        moshi.adapter<Map<String, Long>>(Types.newParameterizedType(Map::class.java, String::class.java, Long::class.javaObjectType))
    }

    /**
     * Holds values that were set but not yet flushed, and property reads look here first.
     * putPending receives only Int, Boolean or String values, and ObjectProperty's JSON is a
     * String.
     */
    private val pendingValues = mutableMapOf<String, Any?>()
    /**
     * A key listed here reads as its default in the Int, Boolean and String properties and is
     * removed from prefs at the next flush. putPending takes a key back out.
     */
    private val removedKeys = mutableSetOf<String>()

    /**
     * Records the value and cancels any pending removal of the same key so the new value wins,
     * then asks for a flush.
     */
    private fun putPending(key: String, value: Any?) {
        pendingValues[key] = value
        removedKeys.remove(key)
        changes.emit(true)
    }

    init {
        // Bursts of changes are collected before they are written
        changes.setInterval(defaultTtl)
        changes.subscribeLogged {
            // One editor is used per flush, so every pending value, removal and dirty map lands in
            // a single apply.
            val editor = prefs.edit()
            // Other types are skipped, but putPending never stores any.
            pendingValues.forEach { (key, value) ->
                when (value) {
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                }
            }
            // Removals run after the puts, so a key found in both would end up removed; putPending
            // keeps the two sets apart.
            removedKeys.forEach { editor.remove(it) }
            // A map that is not dirty writes nothing.
            storedMaps.values.forEach { it.writeTo(editor) }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. Reads that fall back to prefs therefore already see these values once
            // the pending collections are cleared below.
            editor.apply()
            pendingValues.clear()
            removedKeys.clear()
        }
    }

    /**
     * Stores the value as JSON built by an adapter for valueType. Reads return the default when
     * nothing is stored or decoding fails.
     */
    fun <T> createProperty(key: String, defaultValue: T, valueType: Class<T>): DelegatedProperty<T> =
        ObjectProperty(key, defaultValue, valueType = valueType)

    /**
     * Lets a flush hand its one shared editor to each stored collection.
     */
    interface EditorWriter {
        fun writeTo(editor: SharedPreferences.Editor)
    }

    inner class IntProperty(val key: String, val defaultValue: Int) : DelegatedProperty<Int> {
        override fun get(): Int {
            if (removedKeys.contains(key)) {
                return defaultValue
            }
            // A pending value of another type under the same key is ignored, and prefs is read
            // instead. Example: after set(5) and before the flush, get() returns 5 from
            // pendingValues.
            return pendingValues[key] as? Int ?: prefs.getInt(key, defaultValue)
        }

        override fun set(value: Int) = putPending(key, value)
    }

    inner class BooleanProperty(val key: String, val defaultValue: Boolean) : DelegatedProperty<Boolean> {
        override fun get(): Boolean {
            if (removedKeys.contains(key)) {
                return defaultValue
            }
            return pendingValues[key] as? Boolean ?: prefs.getBoolean(key, defaultValue)
        }

        override fun set(value: Boolean) = putPending(key, value)
    }

    inner class StringProperty(val key: String, val defaultValue: String) : DelegatedProperty<String> {
        override fun get(): String {
            if (removedKeys.contains(key)) {
                return defaultValue
            }
            // getString's result is nullable, so the default is applied a second time.
            return pendingValues[key] as? String ?: prefs.getString(key, defaultValue) ?: defaultValue
        }

        override fun set(value: String) = putPending(key, value)
    }

    /**
     * Keeps any value as a JSON string, in the same pending map and key space as the string
     * properties. An explicit adapter takes precedence over valueType; with neither one, get
     * returns the default and set does nothing.
     */
    inner class ObjectProperty<T>(
        val key: String,
        val defaultValue: T,
        private val adapter: JsonAdapter<T>? = null,
        private val valueType: Class<T>?
    ) : DelegatedProperty<T> {
        override fun get(): T {
            try {
                // A pending value under this key that is not a String is ignored, and the stored
                // preference is used instead.
                val value = pendingValues[key] as? String ?: prefs.getString(key, null) ?: return defaultValue
                // failOnUnknown makes Moshi throw on JSON names the type does not declare, and the
                // catch below turns that error into the default.
                val adapter = adapter ?: valueType?.let { moshi.adapter(it).failOnUnknown() } ?: return defaultValue
                // A JSON null decodes to null and also yields the default.
                return adapter.fromJson(value) ?: defaultValue
            } catch (ex: Exception) {
                StorageLogger.error("Utils", ex)
            }

            return defaultValue
        }

        override fun set(value: T) {
            try {
                // If encoding throws, the error is logged and the earlier pending or stored value
                // stays in place.
                val adapter = adapter ?: valueType?.let { moshi.adapter(it) } ?: return
                putPending(key, adapter.toJson(value))
            } catch (ex: Exception) {
                StorageLogger.error("Utils", ex)
            }
        }
    }

    /**
     * Returns the cached map when one exists for key, so the type and ttl passed by later calls
     * for the same key are not applied.
     */
    fun <T> createStoredMap(key: String, type: Class<T>, ttl: TimeSpan? = null): StoredMap<T> {
        val result = if (key in storedMaps) storedMaps[key] as StoredMapImpl<T> else StoredMapImpl(key, type, ttl).also {
            storedMaps[key] = it
        }
        var refresh = false
        if (result.ttl != null) {
            // Reading expiresMap loads the stored expiry table on first use. Example: an entry
            // expiring at 10 000 with now at 10 500 marks the map dirty and emits, so the next
            // flush prunes it.
            val now = System.currentTimeMillis()
            // Expired entries are dropped on the next write
            if (result.expiresMap.values.any { now >= it }) {
                refresh = true
                result.dirty = true
            }
        }
        if (refresh) {
            changes.emit(true)
        }
        return result
    }

    /**
     * A MutableList backed by one JSON string under key. add, remove, set, clear and the bulk
     * calls mark it dirty and ask for a flush, and writeTo rewrites the whole list.
     */
    inner class StoredListImpl<T>(
        val key: String,
        val elementType: Class<T>
    ) : StoredList<T>, EditorWriter {
        /**
         * Loaded on first access. Unreadable JSON is logged and replaced by an empty list, and the
         * next write of this list saves that list over the old string.
         */
        private val itemsLazy = lazy {
            val result = prefs.getString(key, null)?.let() {
                try {
                    val adapter = listAdapter.value
                    adapter.fromJson(it)?.toMutableList()
                } catch (ex: Exception) {
                    StorageLogger.error("Utils", ex)
                    mutableListOf<T>()
                }
            } ?: mutableListOf<T>()

            result
        }

        private val listAdapter = lazy {
            moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, elementType))
        }

        private val items: MutableList<T> by itemsLazy

        var dirty = false

        /**
         * Public, so callers who change elements through an iterator, listIterator or subList,
         * which bypass the overrides below, can still mark the change for saving.
         */
        override fun markDirty() {
            dirty = true
            changes.emit(true)
        }

        /**
         * Only a dirty list writes anything, and dirty is then cleared so later flushes skip the
         * list until it changes again.
         */
        override fun writeTo(editor: SharedPreferences.Editor) {
            if (dirty) {
                val json = listAdapter.value.toJson(items.toList())
                editor.putString(key, json)
                dirty = false
            }
        }

        override val size: Int
            get() = items.size

        /**
         * markDirty runs whatever items.add returns, and remove, retainAll and the others below do
         * the same, so a call that changes nothing still causes a rewrite.
         */
        override fun add(element: T): Boolean =
            items.add(element).also() {
                markDirty()
            }

        override fun add(index: Int, element: T) = items.add(index, element).also() {
            markDirty()
        }

        override fun addAll(elements: Collection<T>): Boolean = items.addAll(elements).also() {
            markDirty()
        }

        override fun addAll(index: Int, elements: Collection<T>): Boolean = items.addAll(index, elements).also() {
            markDirty()
        }

        override fun clear() = items.clear().also() {
            markDirty()
        }

        override fun contains(element: T): Boolean = items.contains(element)

        override fun containsAll(elements: Collection<T>): Boolean = items.containsAll(elements)

        override fun get(index: Int) = items[index]

        override fun indexOf(element: T): Int = items.indexOf(element)

        override fun isEmpty(): Boolean = items.isEmpty()

        override fun iterator(): MutableIterator<T> = items.iterator()

        override fun lastIndexOf(element: T): Int = items.lastIndexOf(element)

        override fun listIterator(): MutableListIterator<T> = items.listIterator()

        override fun listIterator(index: Int): MutableListIterator<T> = items.listIterator(index)

        override fun remove(element: T): Boolean = items.remove(element).also() {
            markDirty()
        }

        override fun removeAll(elements: Collection<T>): Boolean = items.removeAll(elements).also() {
            markDirty()
        }

        override fun retainAll(elements: Collection<T>): Boolean = items.retainAll(elements).also() {
            markDirty()
        }

        override fun removeAt(index: Int): T = items.removeAt(index).also() {
            markDirty()
        }

        override fun set(index: Int, element: T): T = items.set(index, element).also() {
            markDirty()
        }

        /**
         * The view is backed by items, and changes made through it do not call markDirty.
         */
        override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> = items.subList(fromIndex, toIndex)

        override fun toString(): String = items.toString()
    }

    /**
     * A MutableMap with String keys, saved as JSON under key. When ttl is set, a second JSON table
     * under key + "_expire" holds each entry's expiry time in epoch milliseconds.
     */
    inner class StoredMapImpl<T>(
        val key: String,
        val valueType: Class<T>,
        val ttl: TimeSpan? = null
    ) : StoredMap<T>, EditorWriter {
        /**
         * Unreadable JSON is logged and replaced by an empty map.
         */
        private val valuesMap = lazy {
            val result = prefs.getString(key, null)?.let() {
                try {
                    valuesAdapter.value.fromJson(it)?.toMutableMap()
                } catch (ex: Exception) {
                    StorageLogger.error("Utils", ex)
                    mutableMapOf<String, T>()
                }
            } ?: mutableMapOf<String, T>()

            result
        }

        private val storedValues: MutableMap<String, T> by valuesMap

        private val valuesAdapter = lazy {
            moshi.adapter<Map<String, T>>(Types.newParameterizedType(Map::class.java, String::class.java, valueType))
        }

        private val expiresLazy = lazy {
            val result = prefs.getString(key + "_expire", null)?.let() {
                try {
                    expireAdapter.value.fromJson(it)?.toMutableMap()
                } catch (ex: Exception) {
                    StorageLogger.error("Utils", ex)
                    mutableMapOf<String, Long>()
                }
            } ?: mutableMapOf<String, Long>()

            result
        }

        val expiresMap: MutableMap<String, Long> by expiresLazy

        var dirty = false

        fun markDirty() {
            dirty = true
            changes.emit(true)
        }

        /**
         * Expired entries are dropped from both maps just before serializing, so values and
         * expiries stay in step on disk.
         */
        override fun writeTo(editor: SharedPreferences.Editor) {
            if (dirty) {
                val now = System.currentTimeMillis()
                // The keys are collected first, because removing entries from expiresMap while
                // iterating over it would break the iteration.
                val remove = expiresMap.filter { now >= it.value }.map { it.key }.toSet()

                remove.forEach() {
                    expiresMap.remove(it)
                    storedValues.remove(it)
                }

                val json = valuesAdapter.value.toJson(storedValues)
                editor.putString(key, json)
                editor.putString(key + "_expire", expireAdapter.value.toJson(expiresMap))
                dirty = false
            }
        }

        override fun clear() {
            storedValues.clear()
            expiresMap.clear()
            markDirty()
        }

        override fun containsKey(key: String) = storedValues.containsKey(key)

        override fun containsValue(value: T) = storedValues.containsValue(value)

        /**
         * entries, keys and values are live views: edits made through them neither mark the map
         * dirty nor touch expiresMap.
         */
        override val entries: MutableSet<MutableMap.MutableEntry<String, T>>
            get() = storedValues.entries

        /**
         * Does not look at expiresMap, so an expired entry is still returned until a flush removes
         * it.
         */
        override fun get(key: String): T? = storedValues[key]

        override fun isEmpty(): Boolean = storedValues.isEmpty()

        override val keys: MutableSet<String>
            get() = storedValues.keys

        /**
         * Putting a key again restarts its expiry. Example: with a ttl of 60 000 ms, a put at 1
         * 000 000 expires at 1 060 000, and a flush at or after that time drops the entry.
         */
        override fun put(key: String, value: T) = storedValues.put(key, value).also {
            if (ttl != null) {
                expiresMap[key] = System.currentTimeMillis() + ttl.toMillis()
            }
            markDirty()
        }

        override fun putAll(from: Map<out String, T>) {
            storedValues.putAll(from)
            // Taken once, so every key in from gets the same expiry.
            val now = System.currentTimeMillis()

            if (ttl != null) {
                from.keys.forEach {
                    expiresMap[it] = now + ttl.toMillis()
                }
            }

            markDirty()
        }

        /**
         * Marks the map dirty even when the key was absent, which costs only a rewrite.
         */
        override fun remove(key: String) = storedValues.remove(key).also {
            expiresMap.remove(key)
            markDirty()
        }

        override val size: Int
            get() = storedValues.size

        override val values: MutableCollection<T>
            get() = storedValues.values

        override fun toString(): String = storedValues.entries.toString()
    }

    companion object {
        /**
         * The interval given to changes in init for grouping writes, built with millis from 500.
         */
        val defaultTtl = millis(500L)
    }
}
