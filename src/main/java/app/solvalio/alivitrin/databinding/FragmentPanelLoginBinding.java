/*
 * Gives typed access to the views of the fragment_panel_login layout: username and password
 * inputs, an enter button and a toolbar under a ConstraintLayout root. inflate inflates the layout
 * and passes its root to bind, which looks up the four children in turn and builds the
 * private-constructed binding only when all are found. If one is missing, bind throws a
 * NullPointerException naming that view's resource.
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

public final class FragmentPanelLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView btnEnter;

  @NonNull
  public final AppEditTextView etPassword;

  @NonNull
  public final AppEditTextView etUsername;

  @NonNull
  public final AppToolbarView toolbar;

  private FragmentPanelLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView btnEnter, @NonNull AppEditTextView etPassword,
      @NonNull AppEditTextView etUsername, @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root; attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_panel_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanelLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is stored before each lookup, so a break leaves id naming the first missing view; for
    // example, a missing et_password stops the search before et_username and toolbar.
    missingId: {
      id = R.id.btn_enter;
      PrimaryButtonView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppEditTextView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      AppEditTextView etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentPanelLoginBinding((ConstraintLayout) rootView, btnEnter, etPassword,
          etUsername, toolbar);
    }
    // Converts the stored ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
