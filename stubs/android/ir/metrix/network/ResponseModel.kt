/*
 * Stand-in for the Metrix SDK's answer to a parcel, which the registry does not serve: the code the
 * server gives back.
 */
package ir.metrix.network

class ResponseModel(val code: Int)
