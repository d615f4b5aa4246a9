/*
 * Stand-in for the Metrix SDK's config answer, which the registry does not serve: the SDK config
 * its server gives, as named values.
 */
package ir.metrix.internal.network

class ServerConfigResponseModel(val config: Map<String, Any?>? = null)
