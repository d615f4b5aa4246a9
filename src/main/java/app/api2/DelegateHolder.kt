package app.api2

import androidx.appcompat.app.v_2

object DelegateHolder {
    /**
     * Null until assigned, so readers must handle null.
     */
    var delegate: v_2? = null
}
