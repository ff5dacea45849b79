/*
 * Binds the menu_item layout: a MaterialDivider, an icon and a title inside a LinearLayoutCompat
 * root. inflate creates the tree, adds it to parent only when asked, and hands it to bind. bind
 * searches for the divider, the icon and the title in that order. All three must exist for a
 * binding to be built; otherwise bind throws with the resource name of the first one that is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.divider.MaterialDivider;

/**
 * The public final fields give callers direct access to the three child views; the root is reached
 * only through getRoot.
 */
public final class ViewMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewMenuItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialDivider divider, @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageIcon = imageIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only to build LayoutParams; attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.view_menu_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout with no divider fails at the first check, so the message names divider
    // even if image_icon is also absent.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new ViewMenuItemBinding((LinearLayoutCompat) rootView, divider, imageIcon, tvTitle);
    }
    // getResourceName turns the stored int id into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
