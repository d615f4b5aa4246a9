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
 * View binding of layout fragment_verify_pin: the PIN field, verify and resend buttons, the resend
 * timer, spinner and the error box with its message.
 */
class VerifyPinBinding(
    val root: ScrollView,
    val resendButton: AppCompatButton,
    val verifyButton: AppCompatButton,
    val pinEditText: AppCompatEditText,
    val backImageView: ImageView,
    val logoImageView: ImageView,
    val layout: LinearLayout,
    val progressBar: ProgressBar,
    val textInputLayout: TextInputLayout,
    val errorView: TextView,
    val timerTextView: TextView,
)
