/*
 * Holds typed references to the twenty-two required views of the fragment_child_product_add_first
 * layout, whose root is a ConstraintLayout. The inflate overloads inflate the layout without
 * attaching it, add it to a parent only on request, and pass the tree to bind; bind may also be
 * called on an existing tree. bind looks the ids up one by one in a fixed order. It stops at the
 * first absent id with a NullPointerException naming it, and otherwise builds the binding through
 * the private constructor in one call. Several fields with a btn prefix are typed as layouts or
 * AppEditTextView, so the field type, not the prefix, decides which methods callers can use.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppEditTextView;
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.PrimaryButtonView;

/**
 * The private constructor leaves bind as the only way to get an instance, so every instance has
 * all twenty-two fields pointing at found views.
 */
public final class FragmentChildProductAddFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAddCover and btnAddFilm are ConstraintLayout containers, not buttons, so callers work with
   * them through View and ViewGroup methods.
   */
  @NonNull
  public final ConstraintLayout btnAddCover;

  @NonNull
  public final ConstraintLayout btnAddFilm;

  @NonNull
  public final LinearLayoutCompat btnAddImage;

  @NonNull
  public final PrimaryButtonView btnApply;

  /**
   * btnCategory and btnSubCategory have the AppEditTextView type, the same as the et-prefixed
   * fields, despite their btn prefix.
   */
  @NonNull
  public final AppEditTextView btnCategory;

  @NonNull
  public final AppCompatImageView btnDeleteCover;

  @NonNull
  public final AppCompatImageView btnDeleteFilm;

  @NonNull
  public final AppEditTextView btnSubCategory;

  @NonNull
  public final AppEditTextView etCountInBox;

  @NonNull
  public final AppEditTextView etDescription;

  @NonNull
  public final AppEditTextView etPrice;

  @NonNull
  public final AppEditTextView etProductName;

  /**
   * image1 and image2 are separate required image views, distinct from recyclerViewImage below;
   * bind needs both present.
   */
  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView imageFilm;

  @NonNull
  public final AppCompatImageView imageFilmCover;

  /**
   * The only list view in this layout, bound under recycler_view_image rather than recycler_view
   * or recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final AppToolbarView toolbar;

  @NonNull
  public final AppCompatTextView tvCover;

  @NonNull
  public final AppCompatTextView tvFilm;

  @NonNull
  public final AppCompatTextView tvTitleFilm;

  @NonNull
  public final AppCompatTextView tvTitleFilm2;

  /**
   * Assigns each argument to its field unchanged; it performs no null checks and relies on bind to
   * pass only views it found.
   */
  private FragmentChildProductAddFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddCover, @NonNull ConstraintLayout btnAddFilm,
      @NonNull LinearLayoutCompat btnAddImage, @NonNull PrimaryButtonView btnApply,
      @NonNull AppEditTextView btnCategory, @NonNull AppCompatImageView btnDeleteCover,
      @NonNull AppCompatImageView btnDeleteFilm, @NonNull AppEditTextView btnSubCategory,
      @NonNull AppEditTextView etCountInBox, @NonNull AppEditTextView etDescription,
      @NonNull AppEditTextView etPrice, @NonNull AppEditTextView etProductName,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView imageFilm, @NonNull AppCompatImageView imageFilmCover,
      @NonNull RecyclerView recyclerViewImage, @NonNull AppToolbarView toolbar,
      @NonNull AppCompatTextView tvCover, @NonNull AppCompatTextView tvFilm,
      @NonNull AppCompatTextView tvTitleFilm, @NonNull AppCompatTextView tvTitleFilm2) {
    this.rootView = rootView;
    this.btnAddCover = btnAddCover;
    this.btnAddFilm = btnAddFilm;
    this.btnAddImage = btnAddImage;
    this.btnApply = btnApply;
    this.btnCategory = btnCategory;
    this.btnDeleteCover = btnDeleteCover;
    this.btnDeleteFilm = btnDeleteFilm;
    this.btnSubCategory = btnSubCategory;
    this.etCountInBox = etCountInBox;
    this.etDescription = etDescription;
    this.etPrice = etPrice;
    this.etProductName = etProductName;
    this.image1 = image1;
    this.image2 = image2;
    this.imageFilm = imageFilm;
    this.imageFilmCover = imageFilmCover;
    this.recyclerViewImage = recyclerViewImage;
    this.toolbar = toolbar;
    this.tvCover = tvCover;
    this.tvFilm = tvFilm;
    this.tvTitleFilm = tvTitleFilm;
    this.tvTitleFilm2 = tvTitleFilm2;
  }

  /**
   * Returns the ConstraintLayout that bind cast and stored; all the field views sit under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildProductAddFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildProductAddFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout's own
    // root, and bind receives that rather than parent.
    View root = inflater.inflate(R.layout.fragment_child_product_add_first, parent, false);
    // parent is dereferenced only on this branch; with attachToParent true and a null parent, this
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChildProductAddFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Falling out of this block means a lookup returned null; the only other exit is the return at
    // the end, after all twenty-two views were found.
    missingId: {
      id = R.id.btn_add_cover;
      // This is the first lookup; if btn_add_cover is absent, id already holds R.id.btn_add_cover
      // and no other id is tried.
      ConstraintLayout btnAddCover = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCover == null) {
        break missingId;
      }

      id = R.id.btn_add_film;
      ConstraintLayout btnAddFilm = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFilm == null) {
        break missingId;
      }

      id = R.id.btn_add_image;
      LinearLayoutCompat btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      PrimaryButtonView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_category;
      // The declared type on the left sets what findChildViewById returns, so an id whose view has
      // another class fails with ClassCastException here rather than taking the null break.
      AppEditTextView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_delete_cover;
      AppCompatImageView btnDeleteCover = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCover == null) {
        break missingId;
      }

      id = R.id.btn_delete_film;
      AppCompatImageView btnDeleteFilm = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFilm == null) {
        break missingId;
      }

      id = R.id.btn_sub_category;
      AppEditTextView btnSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnSubCategory == null) {
        break missingId;
      }

      id = R.id.et_count_in_box;
      AppEditTextView etCountInBox = ViewBindings.findChildViewById(rootView, id);
      if (etCountInBox == null) {
        break missingId;
      }

      id = R.id.et_description;
      AppEditTextView etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_price;
      AppEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_product_name;
      AppEditTextView etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_film;
      AppCompatImageView imageFilm = ViewBindings.findChildViewById(rootView, id);
      if (imageFilm == null) {
        break missingId;
      }

      id = R.id.image_film_cover;
      AppCompatImageView imageFilmCover = ViewBindings.findChildViewById(rootView, id);
      if (imageFilmCover == null) {
        break missingId;
      }

      id = R.id.recycler_view_image;
      RecyclerView recyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      AppCompatTextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_film;
      AppCompatTextView tvFilm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilm == null) {
        break missingId;
      }

      id = R.id.tv_title_film;
      AppCompatTextView tvTitleFilm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilm == null) {
        break missingId;
      }

      // This is the last lookup: when it runs, twenty-one ids have been found, yet a failure here
      // still names tv_title_film2 and discards all earlier finds.
      id = R.id.tv_title_film2;
      AppCompatTextView tvTitleFilm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilm2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose top view is another type throws
      // ClassCastException here even though every child was found.
      return new FragmentChildProductAddFirstBinding((ConstraintLayout) rootView, btnAddCover,
          btnAddFilm, btnAddImage, btnApply, btnCategory, btnDeleteCover, btnDeleteFilm,
          btnSubCategory, etCountInBox, etDescription, etPrice, etProductName, image1, image2,
          imageFilm, imageFilmCover, recyclerViewImage, toolbar, tvCover, tvFilm, tvTitleFilm,
          tvTitleFilm2);
    }
    // Turns the id of the failed lookup into its package:type/entry resource name for the message;
    // in the btn_add_cover case above, it ends in :id/btn_add_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
