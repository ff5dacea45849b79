/*
 * Binds the fragment_favorite layout, a screen with a progress indicator, a list, two selectable
 * tabs inside a toggle group, and a toolbar. inflate creates the view tree and passes its root to
 * bind. bind looks up the six children in declaration order and either returns a holder wrapping
 * them or throws with the name of the first id it could not resolve. Nothing is cached between
 * calls, so each bind call searches the tree anew and returns a new holder.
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
import app.solvalio.alivitrin.cv.toggleGroup.SelectableTabView;
import app.solvalio.alivitrin.cv.toggleGroup.ToggleGroupLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tabBrands and tabProducts share a type and are told apart only by their ids, tab_brands and
   * tab_products.
   */
  @NonNull
  public final SelectableTabView tabBrands;

  @NonNull
  public final SelectableTabView tabProducts;

  /**
   * Kept apart from the two tabs so callers can work with the group as a whole. The tabs are
   * looked up by their own ids, not through this layout.
   */
  @NonNull
  public final ToggleGroupLayout toggleThemeLayout;

  @NonNull
  public final AppToolbarView toolbar;

  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SelectableTabView tabBrands, @NonNull SelectableTabView tabProducts,
      @NonNull ToggleGroupLayout toggleThemeLayout, @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabBrands = tabBrands;
    this.tabProducts = tabProducts;
    this.toggleThemeLayout = toggleThemeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, not the parent. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The order of these lookups fixes what gets reported. With both progressBar and toolbar
      // absent, the first break fires at progressBar, so the message names progressBar and toolbar
      // is never checked.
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

      id = R.id.tab_brands;
      SelectableTabView tabBrands = ViewBindings.findChildViewById(rootView, id);
      if (tabBrands == null) {
        break missingId;
      }

      id = R.id.tab_products;
      SelectableTabView tabProducts = ViewBindings.findChildViewById(rootView, id);
      if (tabProducts == null) {
        break missingId;
      }

      id = R.id.toggleThemeLayout;
      ToggleGroupLayout toggleThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleThemeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // six lookups have succeeded.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, progressBar, recyclerView,
          tabBrands, tabProducts, toggleThemeLayout, toolbar);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
