/*
 * Gives typed access to the views of the fragment_panel_edit layout: a banner image with its
 * button, a shop image, seven AppEditTextView inputs, an apply button and a toolbar, all under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind finds all
 * 12 required children, throwing on the first one that is absent, and only then calls the private
 * constructor, so each public field of a returned instance refers to a real view. toolbar uses the
 * same R.id.toolbar as the other panel layouts, but each lookup searches only the tree of its own
 * root.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentPanelEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout; returned by getRoot, while the public fields expose its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once by the constructor from views bind has already found, so
   * none is null on a built instance.
   */
  @NonNull
  public final AppCompatImageView bannerShop;

  @NonNull
  public final PrimaryButtonView btnApply;

  @NonNull
  public final AppCompatImageView btnBanner;

  @NonNull
  public final AppEditTextView etAddress;

  @NonNull
  public final AppEditTextView etDescription;

  @NonNull
  public final AppEditTextView etEitaa;

  @NonNull
  public final AppEditTextView etTel1;

  @NonNull
  public final AppEditTextView etTel2;

  @NonNull
  public final AppEditTextView etTelegram;

  @NonNull
  public final AppEditTextView etWhatsapp;

  @NonNull
  public final ShapeableImageView shopImage;

  @NonNull
  public final AppToolbarView toolbar;

  /**
   * Only stores references; being private, it is reachable only through bind, which checks every
   * view first.
   */
  private FragmentPanelEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerShop, @NonNull PrimaryButtonView btnApply,
      @NonNull AppCompatImageView btnBanner, @NonNull AppEditTextView etAddress,
      @NonNull AppEditTextView etDescription, @NonNull AppEditTextView etEitaa,
      @NonNull AppEditTextView etTel1, @NonNull AppEditTextView etTel2,
      @NonNull AppEditTextView etTelegram, @NonNull AppEditTextView etWhatsapp,
      @NonNull ShapeableImageView shopImage, @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.bannerShop = bannerShop;
    this.btnApply = btnApply;
    this.btnBanner = btnBanner;
    this.etAddress = etAddress;
    this.etDescription = etDescription;
    this.etEitaa = etEitaa;
    this.etTel1 = etTel1;
    this.etTel2 = etTel2;
    this.etTelegram = etTelegram;
    this.etWhatsapp = etWhatsapp;
    this.shopImage = shopImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_panel_edit, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 12 child IDs in a fixed order and casts rootView to ConstraintLayout, so it only
   * accepts the root of fragment_panel_edit.
   */
  @NonNull
  public static FragmentPanelEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id naming the view that was
      // missing. If banner_shop is absent, for example, the block ends at once with id equal to
      // R.id.banner_shop, and none of the other 11 IDs is searched.
      id = R.id.banner_shop;
      AppCompatImageView bannerShop = ViewBindings.findChildViewById(rootView, id);
      if (bannerShop == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      PrimaryButtonView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_banner;
      AppCompatImageView btnBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnBanner == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppEditTextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_description;
      AppEditTextView etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_eitaa;
      AppEditTextView etEitaa = ViewBindings.findChildViewById(rootView, id);
      if (etEitaa == null) {
        break missingId;
      }

      id = R.id.et_tel1;
      AppEditTextView etTel1 = ViewBindings.findChildViewById(rootView, id);
      if (etTel1 == null) {
        break missingId;
      }

      id = R.id.et_tel2;
      AppEditTextView etTel2 = ViewBindings.findChildViewById(rootView, id);
      if (etTel2 == null) {
        break missingId;
      }

      id = R.id.et_telegram;
      AppEditTextView etTelegram = ViewBindings.findChildViewById(rootView, id);
      if (etTelegram == null) {
        break missingId;
      }

      id = R.id.et_whatsapp;
      AppEditTextView etWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsapp == null) {
        break missingId;
      }

      id = R.id.shop_image;
      ShapeableImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 12 lookups returned views, so every argument is non-null.
      return new FragmentPanelEditBinding((ConstraintLayout) rootView, bannerShop, btnApply,
          btnBanner, etAddress, etDescription, etEitaa, etTel1, etTel2, etTelegram, etWhatsapp,
          shopImage, toolbar);
    }
    // Turns the stored ID into its resource name so the thrown NullPointerException names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
