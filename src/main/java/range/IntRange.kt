package range

/**
 * A progression of values of type `Int`.
 */
public class IntRange(val first: Int, val last: Int) : Iterable<Int>, ComparableBounds<Int> {
    override fun iterator(): IntIterator = IntRangeIterator(first, last, 1)

    /** The minimum value of the range. */
    override val start: Int get() = first
    /** The maximum value of the range. */
    override val endInclusive: Int get() = last

    fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal, whatever their bounds.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Empty ranges hash to -1 so they match equals. Example: 1..3 hashes to 31*1+3 = 34.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"
    companion object {
        @JvmField
        public val NULL_RANGE : IntRange? = null
        /** An empty range of values of type Int. */
        @JvmField
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
