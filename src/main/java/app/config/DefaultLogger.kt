/*
 * A single shared logger that LoggerHolder falls back on.
 */
package app.config

import app.log.BaseLogger

object DefaultLogger {
    val logger = BaseLogger()
}
