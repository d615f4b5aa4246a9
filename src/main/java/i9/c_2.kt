package i9

import java.io.Serializable

abstract class c_2 {
    abstract fun a(): Int

    internal companion object {
        val a = a_2()
        val b : c_2 = object : c_2() {
            override fun a(): Int = kotlin.random.Random.nextInt()
        }
    }

    /**
     * Calls to a are passed on to the instance chosen when the companion is initialised.
     */
    internal class a_2 : c_2(), Serializable {
        override fun a(): kotlin.Int = b.a()
        // Serialized as a placeholder that resolves back to the shared instance
        private object a_3 : Serializable {
            private fun readResolve(): Any = a
            private const val serialVersionUID: Long = 0L
        }

        /**
         * Serialises as a_3, whose readResolve returns the shared a, so deserialising never yields
         * a second instance.
         */
        private fun writeReplace(): Any = a_3
    }
}
