/*
 * Holds navigation option fields beside a private NavOptions.Builder, defaulting to false, -1,
 * null and false.
 */
package navigation

import androidx.navigation.NavOptions

public class NavOptionsBuilder {
    private val builder = NavOptions.Builder()

    public var launchSingleTop: Boolean = false

    public var popUpToId: Int = -1

    public var popUpToRoute: String? = null

    public var popUpToInclusive: Boolean = false

}
