/*
 * Wraps the single btn_more view of the over_layer_save layout, whose root is a FrameLayout.
 * inflate builds the tree, attaches it to parent when asked, and calls bind. bind finds btn_more,
 * casts the root and returns the binding, or throws NullPointerException naming btn_more when it
 * is absent.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

/**
 * Holds the menu button of R.layout.view_over_layer_save, the image viewer overlay of
 * SaveOverLayerView.
 */
public final class ViewOverLayerSaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnMore;

  private ViewOverLayerSaveBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnMore) {
    this.rootView = rootView;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverLayerSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverLayerSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent is only the source of LayoutParams; the attaching happens below.
    View root = inflater.inflate(R.layout.view_over_layer_save, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverLayerSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for any other type of root.
      return new ViewOverLayerSaveBinding((FrameLayout) rootView, btnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
