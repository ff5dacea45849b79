/*
 * Turns an inflated view_troubleshoot layout into typed references. The layout holds a solve
 * button, a status icon, a title and a description, and a progress frame with a circular
 * indicator, all inside a card root. Callers either inflate, which inflates and then binds, or
 * call bind on an existing view. Binding fails fast on the first required child it cannot find.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewTroubleshootBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSolve;

  @NonNull
  public final AppCompatImageView iconStatusView;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final FrameLayout layoutProgress;

  /**
   * Holds the same object as rootView and getRoot(), because bind assigns the root itself to this
   * field.
   */
  @NonNull
  public final MaterialCardView mainLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewTroubleshootBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSolve, @NonNull AppCompatImageView iconStatusView,
      @NonNull ConstraintLayout layout1, @NonNull FrameLayout layoutProgress,
      @NonNull MaterialCardView mainLayout, @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSolve = btnSolve;
    this.iconStatusView = iconStatusView;
    this.layout1 = layout1;
    this.layoutProgress = layoutProgress;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the result is always the layout root. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_troubleshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTroubleshootBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so breaking out leaves id set to the first
    // missing child. For example, if btn_solve and tv_title are both absent, only btn_solve is
    // reported, because the search stops there.
    missingId: {
      id = R.id.btn_solve;
      MaterialButton btnSolve = ViewBindings.findChildViewById(rootView, id);
      if (btnSolve == null) {
        break missingId;
      }

      id = R.id.icon_status_view;
      AppCompatImageView iconStatusView = ViewBindings.findChildViewById(rootView, id);
      if (iconStatusView == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a child, so it needs no ID check and sits between the
      // lookups. A root that is not a MaterialCardView fails this cast with ClassCastException
      // rather than the missing-view error.
      MaterialCardView mainLayout = (MaterialCardView) rootView;

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all seven child lookups succeeded. rootView is passed both as
      // the root and, through mainLayout, as the card field.
      return new ViewTroubleshootBinding((MaterialCardView) rootView, btnSolve, iconStatusView,
          layout1, layoutProgress, mainLayout, progressBar, tvDescription, tvTitle);
    }
    // The failing ID is turned into its resource name before the NullPointerException is built, so
    // the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
