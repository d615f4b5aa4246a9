/*
 * Handles taps on a post's buy button and styles that button. handleClick picks an action by
 * button.type. For "phone" it opens the dialer on button.uri. For "instagram" it may first show a
 * one-time tutorial screen; otherwise it copies button.message to the clipboard and then opens
 * button.uri. Any other type opens button.uri directly. Each path that opens something logs the
 * tap to analytics and passes it to logPurchaseBtn, which sends a background request to logUri.
 */
package app.instagram.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import android.widget.Toast
import app.api.LannelorApi
import app.util.ButtonDrawableFactory
import com.tramsun.libs.prefcompat.Pref
import io.sentry.Sentry
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.lannelor.R
import me.lannelor.data.model.BuyButton
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.lib.AnalyticsTracker
import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun handleClick(
    button: BuyButton,
    context: Context,
    navController: NavController?,
    directions: NavDirections?,
    model: InstagramPostModel,
    serverApi: LannelorApi
) {
    // Types are matched as exact strings. A null type falls to the else branch, which logs an
    // empty string as the action type.
    when (button.type) {
        "phone" -> {
            val intent = Intent(Intent.ACTION_DIAL)
            val uri = Uri.parse("tel:${button.uri}")
            intent.data = uri
            context.startActivity(intent)
            AnalyticsTracker.logCallToAction(model, "phone")
            logPurchaseBtn(button, serverApi)
        }

        "instagram" -> {
            // Show the direct-message tutorial once instead of opening the link
            if (navController != null && directions != null) {
                val isTutorialDisabled = Pref.getBoolean("INSTAGRAM_TUTORIAL_DISABLED")
                val isTutorialSeen = Pref.getBoolean("INSTAGRAM_DIRECT_TUTORIAL_SEEN")
                // When both flags are false, the code navigates to the tutorial, marks it seen and
                // returns without opening the link or logging, so the next tap takes the normal
                // path. A null controller or null directions skips the tutorial.
                if (!isTutorialDisabled && !isTutorialSeen) {
                    navController.navigate(directions)
                    Pref.putBoolean("INSTAGRAM_DIRECT_TUTORIAL_SEEN", true)
                    return
                }
            }

            // The copy is skipped when message is null. A clipboard failure goes to Sentry, and
            // the link still opens.
            button.message?.let {
                try {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("instagram", it)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context,"محصول کپی شد", Toast.LENGTH_LONG).show()
                } catch (exception: Exception) {
                    Sentry.captureException(exception)
                }
            }
            val newUri = Uri.parse(button.uri)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(newUri)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            logPurchaseBtn(button,serverApi)
            AnalyticsTracker.logCallToAction(model, button.type ?: "")
        }

        else -> {
            val newUri = Uri.parse(button.uri)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(newUri)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            logPurchaseBtn(button,serverApi)
            AnalyticsTracker.logCallToAction(model, button.type ?: "")
        }
    }
}

fun logPurchaseBtn(button: BuyButton, serverApi: LannelorApi) {
    // Nothing is sent for a null, empty or blank logUri. The request runs on GlobalScope, so it is
    // not tied to a screen, and any Exception it throws goes to Sentry.
    if (button.logUri.isNullOrBlank()) return

    GlobalScope.launch {
        try {
            serverApi.fetchUrlDiscount(button.logUri!!)
        } catch (exception: Exception) {
            Sentry.captureException(exception)
        }
    }
}

fun applyButtonStyle(
    context: Context,
    button: BuyButton,
    progress: TextView,
    backgroundView: TextView? = null
) {
    // All three colours must be non-blank, or the views keep their look. The drawable goes to
    // backgroundView when one is given, otherwise to progress, and progress always gets the text
    // colour. parseColor throws on a colour string it cannot parse.
    if (!button.borderColor.isNullOrBlank() && !button.backgroundColor.isNullOrBlank() && !button.textColor.isNullOrBlank()) {
        val drawable = ButtonDrawableFactory.create(
            context,
            R.drawable.buy_button,
            button.borderColor,
            button.backgroundColor
        )
        if (backgroundView != null) {
            backgroundView.background = drawable
        } else {
            progress.background = drawable
        }
        progress.setTextColor(Color.parseColor(button.textColor))
    }
}
