/*
 * Turns an inflated view_selectable_tab layout into typed references: the card root, an icon and a
 * title. Callers either call inflate, which builds the view and then binds it, or call bind on a
 * view they already inflated. Binding checks each required child by ID and stops at the first one
 * that is missing.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.card.MaterialCardView;

public final class ViewSelectableTabBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewSelectableTabBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent here, so the returned view is always the layout's own
    // root. When attachToParent is true the root is added by hand afterwards, which needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_selectable_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableTabBinding bind(@NonNull View rootView) {
    // The root view is the card, so no lookup is done for it. The cast throws ClassCastException
    // if the layout root is not a MaterialCardView.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id naming the child
    // that was not found. For example, if tv_title is absent, the error names tv_title.
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSelectableTabBinding((MaterialCardView) rootView, cardView, iconView, tvTitle);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
