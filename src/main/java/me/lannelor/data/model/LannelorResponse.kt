/*
 * Generic envelope holding a status, optional message, and a nullable result or error.
 */
package me.lannelor.data.model

data class LannelorResponse<T>(
    val status: Int,
    val message: String?,
    val result: T?,
    val error: Error?
)
