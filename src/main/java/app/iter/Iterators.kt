/*
 * Index-based List iterator that reads elements with get and checks size again on each hasNext
 * call.
 */
package app.iter

public operator fun <T> List<T>.iterator(): Iterator<T> = object : Iterator<T> {

    private var index = 0

    override fun next(): T {
        // Past the end, this throws whatever get throws for an out-of-range index.
        return get(index++)
    }

    override fun hasNext(): Boolean {
        return index < size
    }
}
