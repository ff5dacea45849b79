/*
 * Exposes the five views of the fragment_login_mobile layout through typed fields on one object.
 * They are a primary button, a CountryCodePicker from a third-party library, the app's edit text
 * and toolbar views, and a background image, all inside a ConstraintLayout root. inflate creates
 * the tree and calls bind, and bind can also take a root inflated elsewhere. Each view is found by
 * resource ID in turn, and the binding is built only once all five exist.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppEditTextView;
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.PrimaryButtonView;

import com.hbb20.CountryCodePicker;

public final class FragmentLoginMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView btnEnter;

  @NonNull
  public final CountryCodePicker etCountry;

  @NonNull
  public final AppEditTextView etMobile;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final AppToolbarView toolbar;

  private FragmentLoginMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView btnEnter, @NonNull CountryCodePicker etCountry,
      @NonNull AppEditTextView etMobile, @NonNull AppCompatImageView imageBg,
      @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etCountry = etCountry;
    this.etMobile = etMobile;
    this.imageBg = imageBg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent container, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater pick layout params for it without
    // adding the view. The addView that follows then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMobileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_enter, et_country, et_mobile, image_bg, toolbar. Since id is updated
    // before each, a break leaves it holding the first ID that had no matching view.
    missingId: {
      id = R.id.btn_enter;
      PrimaryButtonView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.et_country;
      // The view found under et_country is typed as CountryCodePicker, so the layout must place
      // that widget under this ID.
      CountryCodePicker etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppEditTextView etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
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

      // Every lookup succeeded; the root is cast to ConstraintLayout, so bind only accepts roots
      // of that class.
      return new FragmentLoginMobileBinding((ConstraintLayout) rootView, btnEnter, etCountry,
          etMobile, imageBg, toolbar);
    }
    // Example: if only toolbar is absent, the first four lookups succeed and the fifth breaks. The
    // message then names toolbar's full resource name, of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
