/*
 * Mutable String-keyed map type that PrefStorage returns from createStoredMap.
 */
package app.config

interface StoredMap<T> : MutableMap<String, T>
