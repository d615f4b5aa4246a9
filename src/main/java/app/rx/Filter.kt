/*
 * Wraps one predicate that a value must pass before delivery.
 */
package app.rx

import functions.OneArgFunction

class Filter<T>(val checker: OneArgFunction<T, Boolean>)
