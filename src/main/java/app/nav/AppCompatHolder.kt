package app.nav

import androidx.appcompat.app.v_2

/**
 * Reading appCompatDelegate before it is assigned throws UninitializedPropertyAccessException.
 */
object AppCompatHolder {
    lateinit var appCompatDelegate: v_2
}
