/*
 * Inflates a form inside a ScrollView and keeps its inputs, images, button, progress bar and
 * message views for the caller. inflate looks up fourteen views under the inflated root and passes
 * them, with the root, to the constructor in parameter order.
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

public final class SearchFormBinding {
  public final ScrollView scrollView;

  public final AppCompatButton submitButton;

  public final EditText nameInput;

  public final EditText emailInput;

  public final EditText passwordInput;

  public final ImageView avatarView;

  public final ImageView closeView;

  public final LinearLayout formLayout;

  public final ProgressBar progressBar;

  public final TextView errorView;

  public final TextView hintView;

  /**
   * Parameters follow the layout's order: root, button, three inputs, two images, form, progress
   * bar, three input layouts, then three texts. Same-typed neighbours such as the EditTexts still
   * compile if swapped, so the order must be kept by hand.
   */
  public SearchFormBinding(@NonNull ScrollView scrollView, @NonNull AppCompatButton submitButton,
      @NonNull EditText nameInput, @NonNull EditText emailInput, @NonNull EditText passwordInput,
      @NonNull ImageView avatarView, @NonNull ImageView closeView, @NonNull LinearLayout formLayout,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView labelView, @NonNull TextView errorView, @NonNull TextView hintView) {
    this.scrollView = scrollView;
    this.avatarView = avatarView;
    this.closeView = closeView;
    this.formLayout = formLayout;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.hintView = hintView;
  }


  /** Inflates layout contact_us_form. */
  @NonNull
  public static SearchFormBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to the inflater; when a parent is given, the inflater builds
    // the root's layout parameters from it.
    ScrollView root = (ScrollView) inflater.inflate(me.lannelor.R.layout.contact_us_form, parent, attachToParent);
    // Each findViewById result is cast to its parameter's type, so an id bound to a different
    // widget class throws ClassCastException here.
    return new SearchFormBinding(root, root.findViewById(me.lannelor.R.id.submitButton),
        root.findViewById(me.lannelor.R.id.nameInput), root.findViewById(me.lannelor.R.id.emailInput),
        root.findViewById(me.lannelor.R.id.passwordInput), root.findViewById(me.lannelor.R.id.avatarView),
        root.findViewById(me.lannelor.R.id.closeView), root.findViewById(me.lannelor.R.id.formLayout),
        root.findViewById(me.lannelor.R.id.progressBar), root.findViewById(me.lannelor.R.id.nameLayout),
        root.findViewById(me.lannelor.R.id.emailLayout), root.findViewById(me.lannelor.R.id.passwordLayout),
        root.findViewById(me.lannelor.R.id.labelView), root.findViewById(me.lannelor.R.id.errorView),
        root.findViewById(me.lannelor.R.id.hintView));
  }
}
