/*
 * Binds the item_product_discount layout, a ConstraintLayout holding a product image, a play icon
 * and five text views, to typed public fields. The inflate overloads create the view hierarchy and
 * delegate to bind. bind searches for each child in a fixed order and constructs the binding only
 * after all seven are found. The first absent child stops the search and produces an exception
 * naming it, so any returned binding has every field set.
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

public final class ItemProductDiscountBinding implements ViewBinding {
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
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only construction path is through bind's checks.
   */
  private ItemProductDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView discountPrice, @NonNull AppCompatImageView iconPlay,
      @NonNull ShapeableImageView imageProduct, @NonNull AppCompatTextView mainPrice,
      @NonNull AppCompatTextView tvPercent, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.iconPlay = iconPlay;
    this.imageProduct = imageProduct;
    this.mainPrice = mainPrice;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant return: the root comes back as a ConstraintLayout instead of a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params until the view is
    // attached to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, not to the inflater, so root is always the
    // inflated layout itself. attachToParent being true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDiscountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookup order follows the statements below, not the layout. For example, if both main_price
    // and tv_percent are missing, discount_price, icon_play and image_product resolve first, then
    // id becomes R.id.main_price and the break fires, so only main_price appears in the message.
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

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // after every child lookup succeeded.
      return new ItemProductDiscountBinding((ConstraintLayout) rootView, discountPrice, iconPlay,
          imageProduct, mainPrice, tvPercent, tvPrice, tvTitle);
    }
    // Produces a name like "app.solvalio.alivitrin:id/discount_price" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
