/*
 * Binds R.layout.fragment_notification, a LinearLayoutCompat with a progress indicator, a list and
 * a toolbar. inflate builds the tree, optionally adds it to a parent, then bind finds the three
 * views in order and builds the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppToolbarView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds final references to the three views plus the root, all fixed at construction.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbarView toolbar;

  private FragmentNotificationBinding(@NonNull LinearLayoutCompat rootView, @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView, @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs to cast
    // to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Searched only among rootView's descendants, so recycler_view here does not collide with
      // the same ID in other layouts.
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

      return new FragmentNotificationBinding((LinearLayoutCompat) rootView, progressBar, recyclerView, toolbar);
    }
    // Reports only the first miss: with progress_bar present and recycler_view absent,
    // recycler_view's name is reported and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
