/*
 * Binds the inflated error dialog to a typed reference for its description text. inflate creates
 * the view and passes it to bind, which throws a NullPointerException naming tv_description if
 * that view is absent.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

/**
 * Binds R.layout.dialog_error: one required description text inside a ConstraintLayout root.
 */
public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Only bind calls this, and only after tv_description has been found.
   */
  private DialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached anywhere and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the root is added only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing description throws only after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, even when
      // tv_description exists.
      return new DialogErrorBinding((ConstraintLayout) rootView, tvDescription);
    }
    // id still holds R.id.tv_description when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
