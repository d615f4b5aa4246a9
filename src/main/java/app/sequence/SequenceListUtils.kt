package app.sequence

import collections.CollectionUtils

fun <T> Sequence<T>.toList(): List<T> {
    // Walks the whole sequence, so this never returns on an infinite one.
    return CollectionUtils.toReadOnlyList(toMutableList())
}

fun <T> Sequence<T>.toMutableList(): MutableList<T> {
    return mutableListOf<T>().apply { addAll(this@toMutableList) }
}
