/*
 * Inflates a registration form inside a ScrollView and keeps its two inputs, two images, tags
 * layout, progress bar, title and save button. inflate looks up twelve views under the inflated
 * root and passes them, with the root, to the constructor in parameter order.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

public final class SettingsFormBinding {
  public final ScrollView scrollView;

  public final AppCompatButton saveButton;

  public final EditText nameInput;

  public final EditText emailInput;

  public final ImageView avatarView;

  public final ImageView coverView;

  public final LinearLayout tagsLayout;

  public final ProgressBar progressBar;

  public final TextView titleView;

  /**
   * The three TextView parameters come last in the order label, title, caption, and only the
   * middle one becomes titleView, so passing them out of order binds the wrong text.
   */
  public SettingsFormBinding(@NonNull ScrollView scrollView, @NonNull AppCompatButton saveButton,
      @NonNull EditText nameInput, @NonNull EditText emailInput, @NonNull ImageView avatarView,
      @NonNull ImageView coverView, @NonNull LinearLayout tagsLayout,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextView labelView,
      @NonNull TextView titleView, @NonNull TextView captionView) {
    this.scrollView = scrollView;
    this.coverView = coverView;
    this.tagsLayout = tagsLayout;
    this.avatarView = avatarView;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.titleView = titleView;
    this.saveButton = saveButton;
    this.progressBar = progressBar;
  }


  /** Inflates layout register_shop_form. */
  @NonNull
  public static SettingsFormBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to the inflater; when a parent is given, the inflater builds
    // the root's layout parameters from it.
    ScrollView root = (ScrollView) inflater.inflate(me.lannelor.R.layout.register_shop_form, parent, attachToParent);
    // Each lookup result is cast to its parameter's type, so an id bound to another widget class
    // throws ClassCastException here.
    return new SettingsFormBinding(root, root.findViewById(me.lannelor.R.id.saveButton),
        root.findViewById(me.lannelor.R.id.nameInput), root.findViewById(me.lannelor.R.id.emailInput),
        root.findViewById(me.lannelor.R.id.avatarView), root.findViewById(me.lannelor.R.id.coverView),
        root.findViewById(me.lannelor.R.id.tagsLayout), root.findViewById(me.lannelor.R.id.progressBar),
        root.findViewById(me.lannelor.R.id.nameLayout), root.findViewById(me.lannelor.R.id.emailLayout),
        root.findViewById(me.lannelor.R.id.labelView), root.findViewById(me.lannelor.R.id.titleView),
        root.findViewById(me.lannelor.R.id.captionView));
  }
}
