/*
 * Yields first, first+step, and so on through end inclusive; whether the range is empty is decided
 * once, from the sign of step.
 */
package range

import java.util.NoSuchElementException

public class IntRangeIterator(first: Int, private val end: Int, private val step: Int) : IntIterator() {
    private var hasNext: Boolean = if (step > 0) first <= end else first >= end
    /**
     * For an empty range next is set to end, so nextInt takes the end branch and throws.
     */
    private var next = if (hasNext) first else end

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Returning end clears hasNext, so the next call throws; for example, first 1, end 3, step
        // 1 yields 1, 2, 3.
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
