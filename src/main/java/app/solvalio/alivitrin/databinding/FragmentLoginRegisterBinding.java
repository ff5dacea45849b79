/*
 * Binds the thirteen views of the fragment_login_register layout into one object with a field for
 * each. They are a primary button, a material check box, a plain view, five of the app's edit text
 * views, a country picker, a background image, a toolbar and two heading text views, all inside a
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * may also be called directly on a root that was already inflated. It searches for each view by
 * resource ID in a fixed order and throws at the first one missing, so a partial binding is never
 * returned.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.hbb20.CountryCodePicker;

public final class FragmentLoginRegisterBinding implements ViewBinding {
  /**
   * The root is private and handed out only through getRoot, typed as the concrete
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView btnEnter;

  @NonNull
  public final MaterialCheckBox btnRules;

  /**
   * Typed as plain View, so any widget class can carry the btn_text_rules ID without causing a
   * cast failure in bind.
   */
  @NonNull
  public final View btnTextRules;

  @NonNull
  public final AppEditTextView etCity;

  @NonNull
  public final CountryCodePicker etCountry;

  @NonNull
  public final AppEditTextView etFamily;

  @NonNull
  public final AppEditTextView etMobile;

  @NonNull
  public final AppEditTextView etName;

  @NonNull
  public final AppEditTextView etProvince;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final AppToolbarView toolbar;

  @NonNull
  public final AppCompatTextView tvHead;

  @NonNull
  public final AppCompatTextView tvHead2;

  private FragmentLoginRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView btnEnter, @NonNull MaterialCheckBox btnRules,
      @NonNull View btnTextRules, @NonNull AppEditTextView etCity,
      @NonNull CountryCodePicker etCountry, @NonNull AppEditTextView etFamily,
      @NonNull AppEditTextView etMobile, @NonNull AppEditTextView etName,
      @NonNull AppEditTextView etProvince, @NonNull AppCompatImageView imageBg,
      @NonNull AppToolbarView toolbar, @NonNull AppCompatTextView tvHead,
      @NonNull AppCompatTextView tvHead2) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnRules = btnRules;
    this.btnTextRules = btnTextRules;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etFamily = etFamily;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etProvince = etProvince;
    this.imageBg = imageBg;
    this.toolbar = toolbar;
    this.tvHead = tvHead;
    this.tvHead2 = tvHead2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attachment happens
    // through the addView below, so attachToParent set to true must come with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups follow, each assigning id first, so a break carries the failing ID out of
    // this labeled block. Order matters: btn_enter comes first and tv_head2 last, and a missing
    // view stops the search before any later view is checked.
    missingId: {
      id = R.id.btn_enter;
      PrimaryButtonView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      MaterialCheckBox btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.btn_text_rules;
      // Because the local is a plain View, this lookup fails only when no view with btn_text_rules
      // exists, never because of the widget's class.
      View btnTextRules = ViewBindings.findChildViewById(rootView, id);
      if (btnTextRules == null) {
        break missingId;
      }

      id = R.id.et_city;
      AppEditTextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      // The country picker sits between the city and family inputs in lookup order, so its absence
      // is reported before any problem with et_family, et_mobile, et_name or et_province.
      CountryCodePicker etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_family;
      AppEditTextView etFamily = ViewBindings.findChildViewById(rootView, id);
      if (etFamily == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppEditTextView etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppEditTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_province;
      AppEditTextView etProvince = ViewBindings.findChildViewById(rootView, id);
      if (etProvince == null) {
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

      id = R.id.tv_head;
      AppCompatTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_head2;
      AppCompatTextView tvHead2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHead2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root must be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentLoginRegisterBinding((ConstraintLayout) rootView, btnEnter, btnRules,
          btnTextRules, etCity, etCountry, etFamily, etMobile, etName, etProvince, imageBg, toolbar,
          tvHead, tvHead2);
    }
    // Example: a layout that has every view except tv_head2 passes the first twelve checks, then
    // breaks with id equal to R.id.tv_head2. The message ends with a resource name of the form
    // package:id/tv_head2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
