/*
 * Binds the item_product_horizontal layout, a ConstraintLayout holding a play icon, a shapeable
 * product image and a title text, to typed public fields. The inflate overloads produce the view
 * and pass it to bind, which can also be called on an existing view. bind finds the three children
 * in order and constructs the binding only when all are present. The first missing child raises an
 * exception naming its ID.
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

public final class ItemProductHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final ShapeableImageView imageProduct;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances only come from bind after all three lookups succeed.
   */
  private ItemProductHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconPlay, @NonNull ShapeableImageView imageProduct,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.imageProduct = imageProduct;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a ConstraintLayout rather than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, because false is passed; with attachToParent true, the
    // addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductHorizontalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // If image_product is missing, icon_play resolves, id becomes R.id.image_product and the break
    // skips the tv_title lookup; the exception then names image_product.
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemProductHorizontalBinding((ConstraintLayout) rootView, iconPlay, imageProduct,
          tvTitle);
    }
    // Converts the integer ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
