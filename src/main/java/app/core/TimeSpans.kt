/*
 * Builds a TimeSpan of the given amount in milliseconds.
 */
package app.core

import java.util.concurrent.TimeUnit

@UtilsInternal
fun millis(amount: Long) = TimeSpan(amount, TimeUnit.MILLISECONDS)
