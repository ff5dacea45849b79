/*
 * Holds typed references to the fragment_edit_password layout: two password inputs, an apply
 * button and a toolbar. A caller inflates through one of the inflate overloads or passes an
 * existing root to bind. bind resolves the four views in order and fails fast with the resource
 * name of the first one it cannot find. Because the constructor is private, bind is the one path
 * to an instance, so every field is non-null once construction succeeds.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppEditTextView;
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.PrimaryButtonView;

public final class FragmentEditPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView btnApply;

  @NonNull
  public final AppEditTextView etNewPassword;

  @NonNull
  public final AppEditTextView etNewRePassword;

  @NonNull
  public final AppToolbarView toolbar;

  private FragmentEditPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView btnApply, @NonNull AppEditTextView etNewPassword,
      @NonNull AppEditTextView etNewRePassword, @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.etNewPassword = etNewPassword;
    this.etNewRePassword = etNewRePassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent, so the call returns the inflated root
    // itself rather than the parent. The root is then added to the parent below only when asked.
    View root = inflater.inflate(R.layout.fragment_edit_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_apply;
      PrimaryButtonView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      AppEditTextView etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      // Both inputs share the AppEditTextView type, so only their ids tell them apart. If
      // et_new_password is present but et_new_rePassword is absent, id now names the latter, and
      // that name is what gets reported.
      id = R.id.et_new_rePassword;
      AppEditTextView etNewRePassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewRePassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentEditPasswordBinding((ConstraintLayout) rootView, btnApply, etNewPassword,
          etNewRePassword, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
