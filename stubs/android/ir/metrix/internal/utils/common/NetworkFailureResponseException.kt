/*
 * Stand-in for the Metrix SDK's network failure, which the registry does not serve: it carries the
 * HTTP status of a failed request.
 */
package ir.metrix.internal.utils.common

class NetworkFailureResponseException(val code: Int) : Exception("Request failed with HTTP $code")
