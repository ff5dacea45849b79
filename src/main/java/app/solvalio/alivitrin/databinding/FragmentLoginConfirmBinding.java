/*
 * Collects the seven views of the fragment_login_confirm layout into one object whose fields are
 * typed to their widget classes. The views are three text views, the app's primary button, edit
 * text and toolbar views, and an image view, all inside a ConstraintLayout root. Either inflate
 * overload creates the tree and passes its root to bind. bind looks each view up by resource ID,
 * one after another, and stops at the first one missing. The returned object holds final
 * references, so it stays bound to that single inflated tree.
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
import app.solvalio.alivitrin.cv.AppEditTextView;
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.PrimaryButtonView;

public final class FragmentLoginConfirmBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the concrete ConstraintLayout type rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final PrimaryButtonView btnEnter;

  @NonNull
  public final AppCompatTextView btnRetry;

  @NonNull
  public final AppEditTextView etCode;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final AppToolbarView toolbar;

  @NonNull
  public final AppCompatTextView tvTimer;

  private FragmentLoginConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnEdit, @NonNull PrimaryButtonView btnEnter,
      @NonNull AppCompatTextView btnRetry, @NonNull AppEditTextView etCode,
      @NonNull AppCompatImageView imageBg, @NonNull AppToolbarView toolbar,
      @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnEnter = btnEnter;
    this.btnRetry = btnRetry;
    this.etCode = etCode;
    this.imageBg = imageBg;
    this.toolbar = toolbar;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, even when attachToParent is true, and parent serves only
    // to size layout params. The manual addView below does the attaching, and it requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before every lookup, so breaking out of this block carries the failing ID to
    // the code after it. The order btn_edit, btn_enter, btn_retry, et_code, image_bg, toolbar,
    // tv_timer decides which missing view gets reported.
    missingId: {
      id = R.id.btn_edit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      PrimaryButtonView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppEditTextView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.image_bg;
      AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentLoginConfirmBinding((ConstraintLayout) rootView, btnEdit, btnEnter,
          btnRetry, etCode, imageBg, toolbar, tvTimer);
    }
    // Example: if the first three views exist but et_code does not, the fourth lookup breaks with
    // id set to R.id.et_code. getResourceName turns it into a name of the form package:id/et_code
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
