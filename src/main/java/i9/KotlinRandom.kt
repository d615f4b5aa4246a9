package i9

import java.io.Serializable

abstract class KotlinRandom {
    abstract fun a(): Int

    internal companion object {
        /**
         * Built before b, but it reads b only when a() is called.
         */
        val a = DefaultKotlinRandom()
        /**
         * b draws from the Kotlin default random.
         */
        val b : KotlinRandom = object : KotlinRandom() {
            override fun a(): Int = kotlin.random.Random.nextInt()
        }
    }

    /**
     * Calls to a are passed on to the instance chosen when the companion is initialised.
     */
    internal class DefaultKotlinRandom : KotlinRandom(), Serializable {
        /**
         * Delegates on every call, so it always follows b.
         */
        override fun a(): kotlin.Int = b.a()
        // Serialized as a placeholder that resolves back to the shared instance
        private object SerializedDefault : Serializable {
            private fun readResolve(): Any = a
            private const val serialVersionUID: Long = 0L
        }

        /**
         * Serialises as SerializedDefault, whose readResolve returns the shared a, so deserialising never yields
         * a second instance.
         */
        private fun writeReplace(): Any = SerializedDefault
    }
}
