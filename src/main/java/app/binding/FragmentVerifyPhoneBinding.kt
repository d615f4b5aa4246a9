package app.binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of layout fragment_verify_phone: the phone field, send button, spinner and the
 * error box with its message.
 */
class FragmentVerifyPhoneBinding(
    val root: ScrollView,
    val button: AppCompatButton,
    val editText: AppCompatEditText,
    val backImageView: ImageView,
    val logoImageView: ImageView,
    val layout: LinearLayout,
    val progressBar: ProgressBar,
    val textInputLayout: TextInputLayout,
    val hintView: TextView,
    val errorView: TextView,
)
