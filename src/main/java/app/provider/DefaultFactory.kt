/*
 * Factory whose createRandom builds a new ThreadLocalRandomProvider on every call.
 */
package app.provider

import app.random.ThreadLocalRandomProvider
import factory.BaseFactory
import kotlin.random.Random

open class DefaultFactory : BaseFactory() {

    override fun createRandom(): Random = ThreadLocalRandomProvider()

}
