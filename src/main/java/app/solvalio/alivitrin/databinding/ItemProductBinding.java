/*
 * Binds the item_product layout, a ConstraintLayout holding a play icon, a shapeable product image
 * and six text views, to typed public fields. Callers inflate through either overload, which hands
 * the new view to bind, or call bind on a view they already have. bind checks the children in a
 * fixed order and builds the object only after all eight are found. A missing child ends the
 * search and raises an exception naming that ID, so no instance ever carries a null view.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final ShapeableImageView imageProduct;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleBrand;

  @NonNull
  public final AppCompatTextView tvTitleSize;

  /**
   * Private, so every instance passes through the lookups in bind first.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconPlay, @NonNull ShapeableImageView imageProduct,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleBrand, @NonNull AppCompatTextView tvTitleSize) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.imageProduct = imageProduct;
    this.tvBrand = tvBrand;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvTitleBrand = tvTitleBrand;
    this.tvTitleSize = tvTitleSize;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use constraint-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no parent-derived layout params; pass the
    // target container to the other overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, because attachToParent is passed as false; addView below does
    // the attaching instead, and the inflated root is what bind receives. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw. For
    // example, if only tv_title is missing, icon_play through tv_size resolve, id is set to
    // R.id.tv_title, the null check breaks, and tv_title_brand and tv_title_size are never looked
    // up.
    missingId: {
      id = R.id.icon_play;
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.image_product;
      ShapeableImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_brand;
      AppCompatTextView tvTitleBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBrand == null) {
        break missingId;
      }

      id = R.id.tv_title_size;
      AppCompatTextView tvTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSize == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException after
      // all lookups have passed.
      return new ItemProductBinding((ConstraintLayout) rootView, iconPlay, imageProduct, tvBrand,
          tvPrice, tvSize, tvTitle, tvTitleBrand, tvTitleSize);
    }
    // The name comes out like "app.solvalio.alivitrin:id/icon_play", which locates the layout
    // mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
