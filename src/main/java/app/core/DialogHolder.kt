package app.core

import androidx.appcompat.app.v_2

@UtilsInternal
object DialogHolder {
    var dialog: v_2? = null
}
