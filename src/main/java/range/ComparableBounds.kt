package range

/**
 * Both bounds are included in the range.
 */
public interface ComparableBounds<T : Comparable<T>> {

    /** The minimum value of the range. */
    public val start: T

    /** The maximum value of the range. */
    public val endInclusive: T
}
