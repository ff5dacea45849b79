/*
 * Gives typed access to the views of the fragment_profile_edit layout. inflate builds the layout
 * and passes it to bind. bind finds eight views by id, in order, and only then creates the binding
 * through the private constructor. If an id is missing, it throws an exception naming that id
 * instead.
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

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView btnEnter;

  @NonNull
  public final AppEditTextView etCity;

  @NonNull
  public final AppEditTextView etFamily;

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

  /**
   * Only bind calls this, and only after all eight lookups have succeeded, so every field is
   * non-null.
   */
  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView btnEnter, @NonNull AppEditTextView etCity,
      @NonNull AppEditTextView etFamily, @NonNull AppEditTextView etName,
      @NonNull AppEditTextView etProvince, @NonNull AppCompatImageView imageBg,
      @NonNull AppToolbarView toolbar, @NonNull AppCompatTextView tvHead) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etCity = etCity;
    this.etFamily = etFamily;
    this.etName = etName;
    this.etProvince = etProvince;
    this.imageBg = imageBg;
    this.toolbar = toolbar;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates standalone. The caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Layout parameters still come from parent when it is
    // non-null, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, because a null one throws NullPointerException when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before every lookup, so when a lookup returns null and breaks out, id names that
   * view. For example, if et_name is absent, btn_enter, et_city and et_family are found first, and
   * the error reports et_name.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_enter;
      PrimaryButtonView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.et_city;
      AppEditTextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_family;
      AppEditTextView etFamily = ViewBindings.findChildViewById(rootView, id);
      if (etFamily == null) {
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

      // Only reached when every lookup succeeded. A root of another type makes this cast throw
      // ClassCastException.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, btnEnter, etCity, etFamily,
          etName, etProvince, imageBg, toolbar, tvHead);
    }
    // Converts the id to its resource name so the exception says which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
