/*
 * Gives callers typed, final references to the views of the fragment_brand layout, so fragment
 * code reaches them without its own id lookups. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and then hand the tree to bind, which can also be
 * called directly on a tree that already exists. bind looks up the twenty required views in a
 * fixed order. The first one not found stops it with a NullPointerException naming that id;
 * otherwise all twenty go to the private constructor in a single call. getRoot returns the
 * FrameLayout at the top of the tree.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.PrimaryButtonView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances can only come from bind, since the constructor is private, so any FragmentBrandBinding
 * that exists has every field set to a view that was found.
 */
public final class FragmentBrandBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to FrameLayout in bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView bannerShop;

  @NonNull
  public final AppCompatImageView btnEitaa;

  @NonNull
  public final PrimaryButtonView btnInformation;

  @NonNull
  public final AppCompatImageView btnInstagram;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView btnTelegram;

  @NonNull
  public final AppCompatImageView btnWeb;

  @NonNull
  public final MaterialButton btnWhatsApp;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialDivider divider;

  /**
   * The left and right Guideline views are required like any other view here, so taking either out
   * of the layout makes bind throw.
   */
  @NonNull
  public final Guideline left;

  /**
   * Typed as a FrameLayout under the id progressBar; FragmentCategoryBinding binds the same id
   * name as a CircularProgressIndicator, so the field type follows each layout, not the id.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline right;

  @NonNull
  public final AppCompatTextView shopDescription;

  @NonNull
  public final ShapeableImageView shopImage;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final AppToolbarView toolbar;

  @NonNull
  public final AppCompatTextView tvJoin;

  /**
   * Stores its arguments as given, with no checks of its own; the non-null contract rests on bind
   * having tested each lookup first.
   */
  private FragmentBrandBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView bannerShop, @NonNull AppCompatImageView btnEitaa,
      @NonNull PrimaryButtonView btnInformation, @NonNull AppCompatImageView btnInstagram,
      @NonNull AppCompatImageView btnShare, @NonNull AppCompatImageView btnTelegram,
      @NonNull AppCompatImageView btnWeb, @NonNull MaterialButton btnWhatsApp,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull MaterialDivider divider,
      @NonNull Guideline left, @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Guideline right, @NonNull AppCompatTextView shopDescription,
      @NonNull ShapeableImageView shopImage, @NonNull AppCompatTextView shopName,
      @NonNull AppToolbarView toolbar, @NonNull AppCompatTextView tvJoin) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerShop = bannerShop;
    this.btnEitaa = btnEitaa;
    this.btnInformation = btnInformation;
    this.btnInstagram = btnInstagram;
    this.btnShare = btnShare;
    this.btnTelegram = btnTelegram;
    this.btnWeb = btnWeb;
    this.btnWhatsApp = btnWhatsApp;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.left = left;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.right = right;
    this.shopDescription = shopDescription;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.toolbar = toolbar;
    this.tvJoin = tvJoin;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from a container for the root, which
    // stays unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because passing true would make inflate return parent instead
    // of the new root; parent only supplies layout params here, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_brand, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root is already attached to parent
    // when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static FragmentBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Every failed lookup breaks out of this block to the throw below it, while full success
    // returns from inside, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner_shop;
      // Lookups stop at the first absent id. For example, with appbar found but banner_shop
      // absent, id is left at R.id.banner_shop, later ids such as collapsing_toolbar are never
      // checked, and the message names banner_shop.
      AppCompatImageView bannerShop = ViewBindings.findChildViewById(rootView, id);
      if (bannerShop == null) {
        break missingId;
      }

      id = R.id.btn_eitaa;
      AppCompatImageView btnEitaa = ViewBindings.findChildViewById(rootView, id);
      if (btnEitaa == null) {
        break missingId;
      }

      id = R.id.btn_information;
      PrimaryButtonView btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      AppCompatImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_telegram;
      AppCompatImageView btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btn_web;
      AppCompatImageView btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.btn_whatsApp;
      MaterialButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.shop_description;
      AppCompatTextView shopDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopDescription == null) {
        break missingId;
      }

      id = R.id.shop_image;
      ShapeableImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shop_name;
      AppCompatTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_join;
      AppCompatTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned a view; the cast throws ClassCastException
      // if rootView is not a FrameLayout, so bind also requires the tree's top view to have that
      // type.
      return new FragmentBrandBinding((FrameLayout) rootView, appbar, bannerShop, btnEitaa,
          btnInformation, btnInstagram, btnShare, btnTelegram, btnWeb, btnWhatsApp,
          collapsingToolbar, divider, left, progressBar, recyclerView, right, shopDescription,
          shopImage, shopName, toolbar, tvJoin);
    }
    // getResourceName returns the full package:type/entry form, so in the example above the
    // message ends with the app package followed by :id/banner_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
