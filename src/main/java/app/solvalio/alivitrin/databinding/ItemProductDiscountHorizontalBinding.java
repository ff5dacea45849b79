/*
 * Binds the item_product_discount_horizontal layout, a ConstraintLayout with a product image, a
 * play icon and four text views, to typed public fields. Callers go through either inflate
 * overload or hand an existing view to bind. bind resolves the six children in a fixed order. It
 * constructs the binding only if none is missing, and otherwise throws, naming the first ID that
 * failed.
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

public final class ItemProductDiscountHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView discountPrice;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final ShapeableImageView imageProduct;

  @NonNull
  public final AppCompatTextView mainPrice;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the sole constructor caller and no field can be null.
   */
  private ItemProductDiscountHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView discountPrice, @NonNull AppCompatImageView iconPlay,
      @NonNull ShapeableImageView imageProduct, @NonNull AppCompatTextView mainPrice,
      @NonNull AppCompatTextView tvPercent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.iconPlay = iconPlay;
    this.imageProduct = imageProduct;
    this.mainPrice = mainPrice;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDiscountHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDiscountHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view; addView below does it when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_product_discount_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDiscountHorizontalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // A break skips the constructor and leaves id naming the failed view. For example, with
    // icon_play absent, discount_price resolves, id becomes R.id.icon_play and the break fires;
    // image_product, main_price, tv_percent and tv_title are not checked.
    missingId: {
      id = R.id.discount_price;
      AppCompatTextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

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

      id = R.id.main_price;
      AppCompatTextView mainPrice = ViewBindings.findChildViewById(rootView, id);
      if (mainPrice == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemProductDiscountHorizontalBinding((ConstraintLayout) rootView, discountPrice,
          iconPlay, imageProduct, mainPrice, tvPercent, tvTitle);
    }
    // The name reads like "app.solvalio.alivitrin:id/tv_percent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
