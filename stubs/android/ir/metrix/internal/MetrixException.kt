/*
 * Stand-in for the Metrix SDK's own exception, which the registry does not serve.
 */
package ir.metrix.internal

class MetrixException(message: String) : Exception(message)
