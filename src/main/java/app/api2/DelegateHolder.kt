package app.api2

import app.config.LoggerProvider

object DelegateHolder {
    /**
     * Null until assigned, so readers must handle null.
     */
    var delegate: LoggerProvider? = null
}
