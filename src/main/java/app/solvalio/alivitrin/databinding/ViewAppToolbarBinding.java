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

/**
 * Holds the views of R.layout.view_app_toolbar, which AppToolbarView inflates into itself: a back
 * button, a title and two optional icons at the end.
 */
public final class ViewAppToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView firstLeftIcon;

  @NonNull
  public final AppCompatImageView secondLeftIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewAppToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView firstLeftIcon,
      @NonNull AppCompatImageView secondLeftIcon, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.firstLeftIcon = firstLeftIcon;
    this.secondLeftIcon = secondLeftIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AppToolbarView passes itself with attachToParent true, so the root ends up as its only
    // child, with layout params made by that FrameLayout.
    View root = inflater.inflate(R.layout.view_app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; the first one that finds nothing leaves the block with its
    // id, which becomes the exception message.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.first_left_icon;
      AppCompatImageView firstLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstLeftIcon == null) {
        break missingId;
      }

      id = R.id.second_left_icon;
      AppCompatImageView secondLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the view_app_toolbar root to be a ConstraintLayout.
      return new ViewAppToolbarBinding((ConstraintLayout) rootView, btnBack, firstLeftIcon,
          secondLeftIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
