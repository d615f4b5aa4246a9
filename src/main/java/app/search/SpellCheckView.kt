/*
 * Provides a full-width spell-check banner with accept and reject buttons and a message text,
 * inflated into this FrameLayout and hidden until something makes it visible. The click callback
 * receives whether the query was misspelled, plus the original and new query strings.
 */
package app.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.SpellCheckViewBinding
import me.lannelor.R

/**
 * Lint flags views that lack the (Context, AttributeSet) constructor. This view can only be
 * created in code, not from XML.
 */
@SuppressLint("ViewConstructor")
class SpellCheckView(context: Context) : FrameLayout(context, null, 0) {
    var binding: SpellCheckViewBinding
    var onSpellCheckButtonClicked: ((isMisspelled: Boolean, originalQuery: String, newQuery: String) -> Unit)? =
        null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.spell_check_view, this, false)
            .let {
                this.addView(it)
                it
            }
        val firstButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_accept)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_accept))
        val secondButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_reject)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_reject))
        val messageView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_spell_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_spell_message))
        binding = SpellCheckViewBinding(view as ConstraintLayout, firstButton, secondButton, messageView)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // The view starts GONE, so it takes no space in the parent until it is shown.
        visibility = GONE
    }
}
