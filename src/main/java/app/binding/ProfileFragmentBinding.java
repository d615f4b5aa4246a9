/*
 * Inflates the profile tab's layout and looks up its five text rows by id. The root stays private
 * and is reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.lannelor.R;

/**
 * View binding of layout profile_fragment: the profile tab's rows.
 */
public final class ProfileFragmentBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAddStore;

  @NonNull
  public final TextView tvInstagramSync;

  @NonNull
  public final TextView tvHelp;

  private ProfileFragmentBinding(@NonNull ScrollView root) {
    this.root = root;
    this.tvFavorites = root.findViewById(R.id.tvFavorites);
    this.tvAbout = root.findViewById(R.id.tvAbout);
    this.tvAddStore = root.findViewById(R.id.tvAddStore);
    this.tvInstagramSync = root.findViewById(R.id.tvInstagramSync);
    this.tvHelp = root.findViewById(R.id.tvHelp);
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here inflate attaches directly when asked, and then it returns the parent rather than the
    // new view, so the new view is taken as the parent's last child instead; for example, with two
    // children already in parent, the inflated ScrollView becomes child 2, which is
    // getChildCount() minus 1.
    View root = inflater.inflate(R.layout.profile_fragment, parent, attachToParent);
    return new ProfileFragmentBinding((ScrollView) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
  }
}
