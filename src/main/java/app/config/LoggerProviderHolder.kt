package app.config

object LoggerProviderHolder {
    /** Null until AppModule builds the shared Moshi wrapper. */
    var instance: LoggerProvider? = null
}
