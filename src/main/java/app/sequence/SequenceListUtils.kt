/*
 * Reads a sequence fully once into a new mutable list, or into a read-only copy of that list.
 */
package app.sequence


fun <T> Sequence<T>.toList(): List<T> {
    return toMutableList().toList()
}

fun <T> Sequence<T>.toMutableList(): MutableList<T> {
    return mutableListOf<T>().apply { addAll(this@toMutableList) }
}
