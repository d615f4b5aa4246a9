/*
 * Hands out the assigned logger, or else the default one.
 */
package app.config

import app.log.BaseLogger

object LoggerHolder {
    var instance: BaseLogger? = null

    val logger: BaseLogger
        get() = instance ?: DefaultLogger.logger
}
