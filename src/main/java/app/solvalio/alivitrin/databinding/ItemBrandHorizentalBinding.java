/*
 * Binds a brand item whose only child is a ShapeableImageView inside a ConstraintLayout root.
 * inflate builds the tree, and bind looks up the image, throwing with its resource name when it is
 * absent.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBrandHorizentalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageBrand;

  private ItemBrandHorizentalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageBrand) {
    this.rootView = rootView;
    this.imageBrand = imageBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandHorizentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandHorizentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_horizental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandHorizentalBinding bind(@NonNull View rootView) {
    // With a single view to find, one check takes the place of a labeled block; the id is kept in
    // a local so the error path can name it.
    int id = R.id.image_brand;
    // The generic lookup returns whatever view has this id, and assigning it to ShapeableImageView
    // throws ClassCastException if the layout declares another class there.
    ShapeableImageView imageBrand = ViewBindings.findChildViewById(rootView, id);
    if (imageBrand == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemBrandHorizentalBinding((ConstraintLayout) rootView, imageBrand);
  }
}
