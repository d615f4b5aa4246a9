package range

/**
 * A range of values.
 *
 * @param T the type of the elements in the range.
 */
public interface ComparableRange<T : Comparable<T>> : ComparableBounds<T> {
    /**
     * Whether the range is empty.
     */
    public fun isEmpty(): Boolean
    /**
     * Compares [a] with [b].
     */
    public fun lessThanOrEqual(a : T, b : T): Boolean
}
