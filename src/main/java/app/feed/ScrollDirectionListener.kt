/*
 * Callbacks that DirectionalScrollListener calls with the new first visible adapter position.
 */
package app.feed

interface ScrollDirectionListener {

    fun onScrolledDown(offset: Int)

    fun onScrolledUp(offset: Int)
}
