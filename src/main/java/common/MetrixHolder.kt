package common

object MetrixHolder {
    /** Null until it is first built. */
    var instance: ir.metrix.b_2? = null
}
