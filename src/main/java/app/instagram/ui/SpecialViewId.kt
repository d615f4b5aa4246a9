/*
 * Negative view-type ids, kept apart from layout resource ids. FIRST_VIEW_ID marks the adapter's
 * leading row.
 */
package app.instagram.ui

enum class SpecialViewId(val id: Int) {
    FIRST_VIEW_ID(-100)
}
