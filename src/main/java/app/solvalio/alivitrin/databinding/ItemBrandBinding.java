/*
 * Binds a brand item made of an image and a title text under a ConstraintLayout root. inflate
 * creates the tree from the item layout, and bind looks up both children, returning the holder or
 * throwing with the name of the first one missing.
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

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Brand image, typed here as AppCompatImageView, while the holder for the horizontal item uses
   * the same image_brand id as a ShapeableImageView.
   */
  @NonNull
  public final AppCompatImageView imageBrand;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBrand, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageBrand = imageBrand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; addView below does it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both lookups share one error path, and image_brand is checked first, so if both are missing
    // the message names image_brand.
    missingId: {
      id = R.id.image_brand;
      AppCompatImageView imageBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageBrand == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root of the passed tree must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ItemBrandBinding((ConstraintLayout) rootView, imageBrand, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
