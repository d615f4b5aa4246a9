/*
 * Logger that the storage classes use to report the read and write errors they catch.
 */
package app.config

import app.log.BaseLogger

object StorageLogger : BaseLogger() {
}
