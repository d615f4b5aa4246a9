package app.binding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of layout spell_check_view: the spelling message and its accept and reject buttons.
 */
class SpellCheckViewBinding(
    val root: ConstraintLayout,
    val btnAccept: AppCompatButton,
    val btnReject: AppCompatButton,
    val tvMessage: TextView,
)
