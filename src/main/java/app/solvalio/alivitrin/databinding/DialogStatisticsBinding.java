/*
 * Binds R.layout.dialog_statistics, whose LinearLayoutCompat root holds four text views. bind
 * resolves them in a fixed order and creates the binding only after all four are found, so each
 * field is non-null; the first one absent ends the search with a NullPointerException carrying its
 * resource name. inflate only builds the view tree and optionally adds it to a parent before
 * delegating to bind.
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
 * Fields are final and set once by the private constructor, so a binding keeps pointing at the
 * views it was bound to.
 */
public final class DialogStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvInformation;

  @NonNull
  public final AppCompatTextView tvSocial;

  private DialogStatisticsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvInformation, @NonNull AppCompatTextView tvSocial) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvContact = tvContact;
    this.tvInformation = tvInformation;
    this.tvSocial = tvSocial;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching, so the root stays
    // detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_all;
      // A child with this ID but another view type fails the implicit cast at this assignment with
      // ClassCastException.
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_information;
      AppCompatTextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_social;
      AppCompatTextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, else this cast throws ClassCastException.
      return new DialogStatisticsBinding((LinearLayoutCompat) rootView, tvAll, tvContact, tvInformation, tvSocial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
