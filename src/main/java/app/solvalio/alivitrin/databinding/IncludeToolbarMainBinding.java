/*
 * Binds a toolbar block that other screens include, holding a menu button, a notification button
 * and a count text under a ConstraintLayout root. Besides its own inflate overloads, its bind is
 * called by enclosing holders such as FragmentSearchBinding on the included view. A missing child
 * therefore surfaces as an exception while the outer screen is being bound.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

public final class IncludeToolbarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final AppCompatImageView btnNotification;

  /**
   * Counter text; this holder only exposes it, and setting its text is left to callers.
   */
  @NonNull
  public final AppCompatTextView tvCount;

  private IncludeToolbarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMenu, @NonNull AppCompatImageView btnNotification,
      @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnNotification = btnNotification;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to supply layout parameters for the root; it is never used to attach
    // during inflation.
    View root = inflater.inflate(R.layout.include_toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three ids are resolved in the order menu, notification, count; the first that returns
    // null ends the block with id still holding it.
    missingId: {
      id = R.id.btn_menu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      AppCompatImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // When called from an enclosing binding, rootView is the view with id include, so that view
      // must be a ConstraintLayout for this cast to succeed.
      return new IncludeToolbarMainBinding((ConstraintLayout) rootView, btnMenu, btnNotification,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
