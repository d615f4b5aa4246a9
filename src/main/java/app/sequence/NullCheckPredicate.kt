/*
 * A predicate that returns true only for null and false for every other value.
 */
package app.sequence

import functions.OneArgFunction

internal object NullCheckPredicate : OneArgFunction<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean = value == null
}
