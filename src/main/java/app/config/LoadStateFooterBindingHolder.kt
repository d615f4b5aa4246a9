package app.config

object LoadStateFooterBindingHolder {
    /** Null until AppModule sets its settings value. */
    var instance: Int? = null
}
