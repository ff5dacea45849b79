/*
 * Binds the fragment_intro_child_one layout, a LinearLayoutCompat with three text views: a title,
 * a description and a logo text. inflate creates the tree unattached, adds it to a parent only on
 * request, and passes its root to bind. bind looks up the three views in order and either wraps
 * them in a new holder or throws with the first missing view's resource name.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentIntroChildOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvLogo;

  private FragmentIntroChildOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvLogo) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroChildOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroChildOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes this call return the root itself, which bind needs. A
    // non-null parent still sets layout params.
    View root = inflater.inflate(R.layout.fragment_intro_child_one, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroChildOneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If description and title resolve but tv_logo does not, id now holds tv_logo, and that is
      // the name reported.
      id = R.id.tv_logo;
      AppCompatTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException instead
      // of the missing-view exception.
      return new FragmentIntroChildOneBinding((LinearLayoutCompat) rootView, description, title,
          tvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
