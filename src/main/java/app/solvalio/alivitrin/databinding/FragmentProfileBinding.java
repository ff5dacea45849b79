/*
 * Binds the fragment_profile layout to typed fields. The layout includes a nested toolbar that
 * gets a binding of its own. Inflating goes through the two inflate overloads and ends in bind,
 * which checks twelve ids in order. Eleven of them become views directly, and the include id is
 * wrapped by IncludeToolbarMainBinding.bind before it is stored. If any id is absent, bind throws
 * instead of returning a partial binding. Fields are final and assigned once.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.ItemMenuView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is a ConstraintLayout because bind casts to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemMenuView btnEditProfile;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final ItemMenuView btnInvite;

  @NonNull
  public final ItemMenuView btnMyFavorite;

  @NonNull
  public final MaterialButton btnPanel;

  @NonNull
  public final MaterialButton btnRequestAds;

  @NonNull
  public final MaterialButton btnSocial;

  /**
   * Holds the nested binding, not the included view itself. Views inside the included toolbar are
   * reached through this object's own fields.
   */
  @NonNull
  public final IncludeToolbarMainBinding include;

  @NonNull
  public final LinearLayoutCompat layoutBox;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has succeeded.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMenuView btnEditProfile, @NonNull MaterialButton btnExit,
      @NonNull ItemMenuView btnInvite, @NonNull ItemMenuView btnMyFavorite,
      @NonNull MaterialButton btnPanel, @NonNull MaterialButton btnRequestAds,
      @NonNull MaterialButton btnSocial, @NonNull IncludeToolbarMainBinding include,
      @NonNull LinearLayoutCompat layoutBox, @NonNull ShapeableImageView profileImage,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnExit = btnExit;
    this.btnInvite = btnInvite;
    this.btnMyFavorite = btnMyFavorite;
    this.btnPanel = btnPanel;
    this.btnRequestAds = btnRequestAds;
    this.btnSocial = btnSocial;
    this.include = include;
    this.layoutBox = layoutBox;
    this.profileImage = profileImage;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Variant with no parent and no attach. The returned root is detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, and the parent only provides layout parameters. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order and sets the shared local id before each lookup. The first null
   * leaves the block, with id still holding the id that failed. For instance, if layout_box is
   * absent, the seven buttons and the include are found and bound first, and the error then names
   * layout_box.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_edit_profile;
      ItemMenuView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      ItemMenuView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_my_favorite;
      ItemMenuView btnMyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnMyFavorite == null) {
        break missingId;
      }

      id = R.id.btn_panel;
      MaterialButton btnPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnPanel == null) {
        break missingId;
      }

      id = R.id.btn_request_ads;
      MaterialButton btnRequestAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAds == null) {
        break missingId;
      }

      id = R.id.btn_social;
      MaterialButton btnSocial = ViewBindings.findChildViewById(rootView, id);
      if (btnSocial == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is looked up as a plain View, because only its id, not its class, is needed
      // before it is handed to the nested binding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If the include itself lacks a view, the
      // failure comes from that call, not from the message below.
      IncludeToolbarMainBinding binding_include = IncludeToolbarMainBinding.bind(include);

      id = R.id.layout_box;
      LinearLayoutCompat layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Passes the nested binding in the include slot. Reached only after all twelve ids were
      // found.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnEditProfile, btnExit,
          btnInvite, btnMyFavorite, btnPanel, btnRequestAds, btnSocial, binding_include, layoutBox,
          profileImage, tvMobile, tvName);
    }
    // Produces the resource name of the missing id, which the exception message below includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
