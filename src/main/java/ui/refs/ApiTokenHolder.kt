/*
 * Holds one process-wide API token, null until some code assigns it.
 */
package ui.refs

object ApiTokenHolder {
        var apiToken: String? = null
    }
