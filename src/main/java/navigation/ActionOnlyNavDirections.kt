/*
 * Navigation directions with only an action id and an empty argument bundle; equality and hash use
 * actionId alone.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionOnlyNavDirections(
    override val actionId: Int
) : NavDirections {
    override val arguments: Bundle = Bundle()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass never equals one of this class.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as ActionOnlyNavDirections

        if (actionId != other.actionId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // For example, actionId 5 gives a hash of 36.
        val result = 31 + actionId
        return result
    }

    override fun toString(): String {
        return "ActionOnlyNavDirections(actionId=$actionId)"
    }
}
