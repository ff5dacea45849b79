/*
 * Gathers the views of the fragment_list_product layout behind typed fields: a circular progress
 * indicator, a RecyclerView and the app's toolbar view inside a ConstraintLayout root. Control
 * runs from either inflate overload into bind, which resolves each view by ID in a fixed order.
 * bind hands back the finished binding, or throws naming the first view it could not find. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppToolbarView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentListProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbarView toolbar;

  private FragmentListProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root is returned detached, and no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always switched off in the inflater call, so layout params come from parent
    // without adding the view. addView then attaches it when asked, which assumes parent is not
    // null in that case.
    View root = inflater.inflate(R.layout.fragment_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListProductBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order progressBar, recycler_view, toolbar. id is reassigned before
    // each one so the failure path can report the exact ID that broke the chain.
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // All three views were found; the root is cast to ConstraintLayout, so a root of another
      // class fails here with ClassCastException.
      return new FragmentListProductBinding((ConstraintLayout) rootView, progressBar, recyclerView,
          toolbar);
    }
    // Example: with no view carrying recycler_view under the root, the first lookup succeeds, the
    // second breaks, and the message names recycler_view; toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
