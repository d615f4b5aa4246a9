/*
 * Stores nodes in an array as a binary min-heap and writes each node's array index and owning heap
 * into the node itself. addLast appends a node and sifts it up. removeFirstOrNull removes index 0
 * through removeAtImpl, which swaps the last node into the hole and sifts it up or down. swap
 * updates both nodes' index fields so they match their new slots.
 */
package app.coroutines.internal

/**
 * Binary min-heap whose nodes keep track of their own position in it.
 */
internal open class ThreadSafeHeap<T>
    where T : SlotHolder, T : Comparable<in T> {
    /**
     * Number of live nodes; array slots from _size on are null.
     */
    @Volatile
    private var _size = 0

    private var array: Array<T?>? = null

    /**
     * Adds [node] to this heap.
     */
    @Synchronized
    fun addLast(node: T) {
        node.heap = this
        @Suppress("UNCHECKED_CAST")
        val array = when (val current = this.array) {
            // Starts with 4 slots and doubles when full, e.g. the fifth addLast grows 4 to 8.
            null -> (arrayOfNulls<SlotHolder?>(4) as Array<T?>).also { this.array = it }
            else -> if (_size >= current.size) current.copyOf(_size * 2).also { this.array = it } else current
        }
        val val0 = _size
        _size = val0 + 1
        array[val0] = node
        node.index = val0
        siftUp(val0)
    }

    /**
     * Peeks top element of this heap, or returns `null` if it is empty.
     */
    fun peek(): T? = array?.get(0)

    fun isEmpty(): Boolean = _size == 0

    fun removeAtImpl(index: Int): T {
        val array = this.array!!
        _size--
        if (index < _size) {
            swap(index, _size)
            val j = (index - 1) / 2
            // The moved node goes up if it is smaller than its parent, e.g. index 5 has parent 2;
            // otherwise it sifts down.
            if (index > 0 && array[index]!! < array[j]!!) {
                swap(index, j)
                siftUp(j)
            } else {
                siftDown(index)
            }
        }
        val result = array[_size]!!
        // The removed node is detached: heap is null and index is -1.
        result.heap = null
        result.index = -1
        array[_size] = null
        return result
    }

    @Synchronized
    fun removeFirstOrNull(): T? = if (_size > 0) removeAtImpl(0) else null

    private fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val j = (i - 1) / 2
            if (array!![j]!! <= array!![i]!!) return
            swap(i, j)
            i = j
        }
    }

    private tailrec fun siftDown(index: Int) {
        val left = 2 * index + 1
        if (left >= _size) return // run out of heap
        val right = left + 1
        var j = left
        if (right < _size && array!![right]!! < array!![left]!!) j = right
        if (array!![index]!! <= array!![j]!!) return
        swap(index, j)
        return siftDown(j)
    }

    private fun swap(i: Int, j: Int) {
        val ni = array!![j]!!
        val nj = array!![i]!!
        array!![i] = ni
        array!![j] = nj
        ni.index = i
        nj.index = j
    }
}
