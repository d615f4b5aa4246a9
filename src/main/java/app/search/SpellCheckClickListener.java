/*
 * Reacts to a click on a spell-check suggestion by logging which choice was taken, passing a
 * spell-checked flag, a query string and the model's search URL to the view's callback, and then
 * hiding the view. A null query from the model becomes the empty string held in fallback.
 */
package app.search;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import me.lannelor.data.model.SpellCheckModel;
import me.lannelor.lib.AnalyticsTracker;

public final class SpellCheckClickListener implements View.OnClickListener {
    // 0 uses the corrected query, any other value keeps the original query.
    public final int action;
    public final SpellCheckModel spellCheckModel;
    public final SpellCheckView spellCheckView;

    public SpellCheckClickListener(SpellCheckModel spellCheckModel, SpellCheckView spellCheckView, int action) {
        this.action = action;
        this.spellCheckModel = spellCheckModel;
        this.spellCheckView = spellCheckView;
    }

    @Override
    public final void onClick(View view) {
        String fallback = "";
        switch (this.action) {
            case 0: {
                // Logging happens before the callback runs, and the second argument records that
                // the corrected query was chosen.
                AnalyticsTracker.Companion.logSpellCheckClick(this.spellCheckModel, true);
                Function3<Boolean, String, String, Unit> listener = this.spellCheckView.getOnSpellCheckButtonClicked();
                if (listener != null) {
                    // The flag is the inverse of isSpellChecked, with null counted as not checked:
                    // TRUE gives false, while FALSE or null give true.
                    Boolean spellChecked = !Boolean.TRUE.equals(this.spellCheckModel.isSpellChecked());
                    String correctedQuery = this.spellCheckModel.getCorrectedQuery();
                    listener.invoke(spellChecked, correctedQuery != null ? correctedQuery : fallback, this.spellCheckModel.getSearchUrl());
                }
                // Both the binding root and the view are hidden even when no listener is set.
                this.spellCheckView.getBinding().getRoot().setVisibility(View.GONE);
                this.spellCheckView.setVisibility(View.GONE);
                break;
            }
            default: {
                AnalyticsTracker.Companion.logSpellCheckClick(this.spellCheckModel, false);
                Function3<Boolean, String, String, Unit> listener = this.spellCheckView.getOnSpellCheckButtonClicked();
                if (listener != null) {
                    // Here the flag is passed through, again with null read as false, so null
                    // gives false in this branch but true in the other.
                    Boolean spellChecked = Boolean.TRUE.equals(this.spellCheckModel.isSpellChecked());
                    String query = this.spellCheckModel.getQuery();
                    listener.invoke(spellChecked, query != null ? query : fallback, this.spellCheckModel.getSearchUrl());
                }
                this.spellCheckView.getBinding().getRoot().setVisibility(View.GONE);
                this.spellCheckView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
