/*
 * Adapts a java.util.Random, supplied by a subclass, to Kotlin's Random by passing each typed draw
 * straight to it.
 */
package random

import kotlin.random.Random

/**
 * A Kotlin Random that draws every value from the platform [random].
 */
abstract class BaseRandomProvider : Random() {
    abstract val random: java.util.Random

    /**
     * This keeps the top bitCount bits: for 8 the int shifts right by 24, giving 0 to 255, and the
     * mask is all ones for any positive count. Zero is handled first because a shift by 32 acts as
     * a shift by 0.
     */
    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random.nextInt()
    override fun nextInt(until: Int): Int = random.nextInt(until)
    override fun nextLong(): Long = random.nextLong()
    override fun nextBoolean(): Boolean = random.nextBoolean()
    override fun nextDouble(): Double = random.nextDouble()
    override fun nextFloat(): Float = random.nextFloat()
    override fun nextBytes(array: ByteArray): ByteArray = array.also { random.nextBytes(it) }
}
