/*
 * Turns the fragment_login_intro layout into one object with typed fields for its six views. These
 * are two primary buttons, a background image, a worm-dots indicator from a third-party library, a
 * description text and a ViewPager2, all under a ConstraintLayout. inflate produces the tree and
 * delegates to bind, which may also be used on a root inflated by other code. bind resolves the
 * views in a fixed order and either returns the complete binding or throws for the first ID it
 * cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.PrimaryButtonView;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class FragmentLoginIntroBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView btnLogin;

  @NonNull
  public final PrimaryButtonView btnRegister;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final WormDotsIndicator indicator;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLoginIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView btnLogin, @NonNull PrimaryButtonView btnRegister,
      @NonNull AppCompatImageView imageBg, @NonNull WormDotsIndicator indicator,
      @NonNull AppCompatTextView tvDescription, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.imageBg = imageBg;
    this.indicator = indicator;
    this.tvDescription = tvDescription;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, while attachment stays off in this call. The
    // following addView attaches the root when requested, which assumes parent is non-null.
    View root = inflater.inflate(R.layout.fragment_login_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so on a break the throw below names exactly the view
    // that was absent. Views checked later are not searched once one fails.
    missingId: {
      id = R.id.btn_login;
      PrimaryButtonView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      PrimaryButtonView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.image_bg;
      AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.indicator;
      WormDotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // This resource ID is spelled viewPager, in camel case, unlike the underscore names of the
      // other IDs; the lookup uses the name exactly as it appears in R.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six views were found, and the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentLoginIntroBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          imageBg, indicator, tvDescription, viewPager);
    }
    // Example: a root lacking the indicator passes btn_login, btn_register and image_bg, then
    // breaks with id equal to R.id.indicator. The exception message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
