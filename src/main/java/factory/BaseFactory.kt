package factory

import kotlin.random.Random

/**
 * Makes the platform's default Random; subclasses pick the implementation.
 */
open class BaseFactory {
    /**
     * Returns the shared default instance, not a new Random per call.
     */
    open fun createRandom(): Random = Random.Default
}
