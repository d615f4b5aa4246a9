/*
 * Builds strings of the requested length from a fixed alphabet of lowercase letters and digits
 * using java.util.Random.
 */
package app.core

import java.util.Random

@UtilsInternal
object RandomStringGenerator {
    val allowedChars = "abcdefghijklmnopqrstuvxyz0123456789"
    val random = Random()
    fun generateRandomString(length: Int) = buildString {
        // Each call uses a fresh Random; a length of zero or less gives an empty string because
        // 1..length is then empty.
        val random = Random()
        (1..length).forEach {
            try {
                append(allowedChars[random.nextInt(allowedChars.length)])
            } catch (exception: Exception) {
                append(random.nextInt(10))
            }
        }
    }
}
