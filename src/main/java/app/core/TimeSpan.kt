/*
 * Duration as an amount plus a TimeUnit. Equality, hashing, text and subtraction all use the
 * millisecond value, so TimeSpan(1, SECONDS) equals TimeSpan(1000, MILLISECONDS) and prints 1000.
 */
package app.core

import java.util.concurrent.TimeUnit

@UtilsInternal
open class TimeSpan(val amount: Long, val unit: TimeUnit) {
    constructor(amount: Int, unit: TimeUnit)
            : this(amount.toLong(), unit)

    /**
     * The result is always in milliseconds: 1 minute minus 20 seconds gives 40000 ms.
     */
    infix fun minus(other: TimeSpan): TimeSpan =
        TimeSpan(this.toMillis() - other.toMillis(), TimeUnit.MILLISECONDS)

    fun toMillis() = unit.toMillis(amount)

    override fun equals(other: Any?): Boolean =
        other is TimeSpan && toMillis() == other.toMillis()

    override fun hashCode(): Int =
        toMillis().hashCode()

    override fun toString(): String =
        toMillis().toString()
}
