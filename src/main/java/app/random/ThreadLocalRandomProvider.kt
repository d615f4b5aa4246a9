/*
 * Returns ThreadLocalRandom.current() on every read, so each calling thread gets its own
 * generator; a stored result belongs to the thread that read it.
 */
package app.random

import random.BaseRandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : BaseRandomProvider() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
