/*
 * Binds fragment_notification_setting: an edit button of type PrimaryButtonView, a background
 * image, a RecyclerView and a toolbar of type AppToolbarView. inflate creates the layout, may add
 * it to parent, and then passes the root to bind. bind resolves each child in turn and builds the
 * binding, or throws a NullPointerException naming the first ID it did not find.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.PrimaryButtonView;

/**
 * Binding for fragment_notification_setting. Four views are required, and none of the public fields
 * can be null once constructed.
 */
public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView btnEdit;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbarView toolbar;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private FragmentNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView btnEdit, @NonNull AppCompatImageView imageBg,
      @NonNull RecyclerView recyclerView, @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.imageBg = imageBg;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only produces the root's LayoutParams; whether it is attached is decided
    // by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id pointing at the view that was
    // not found. The order is btn_edit, image_bg, recycler_view, toolbar.
    missingId: {
      id = R.id.btn_edit;
      // findChildViewById is generic, so a view with this ID but of another class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      PrimaryButtonView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.image_bg;
      AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root that is not a ConstraintLayout still throws
      // ClassCastException at this cast.
      return new FragmentNotificationSettingBinding((ConstraintLayout) rootView, btnEdit, imageBg,
          recyclerView, toolbar);
    }
    // For example, a layout lacking only the toolbar passes the first three lookups and reports
    // the resource name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
