package app.provider

import defaults.DefaultRandom
import factory.BaseFactory
import random.RandomBase

open class DefaultFactory : BaseFactory() {

    /**
     * Each call builds a new DefaultRandom, so callers never share one instance.
     */
    override fun createRandom(): RandomBase = DefaultRandom()

}
