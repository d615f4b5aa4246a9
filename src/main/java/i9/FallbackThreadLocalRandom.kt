/*
 * Supplies each thread its own java.util.Random, created lazily on that thread's first access.
 */
package i9

import java.util.Random
import random.BaseRandomProvider

internal class FallbackThreadLocalRandom : BaseRandomProvider() {
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
    override val random: Random
        get() = implStorage.get()
}
