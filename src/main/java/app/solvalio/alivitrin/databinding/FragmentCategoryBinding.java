/*
 * Holds typed references to the views of the fragment_category layout under a ConstraintLayout
 * root. Both inflate overloads end in bind, which checks seven ids in a fixed order and throws a
 * NullPointerException naming the first one absent. The view under the include id is not stored
 * itself: it is passed to IncludeToolbarMainBinding.bind, and the field keeps that nested binding.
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
import app.solvalio.alivitrin.cv.toggleGroup.SelectableTabView;
import app.solvalio.alivitrin.cv.toggleGroup.ToggleGroupLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view found under the include id, not the view itself.
   */
  @NonNull
  public final IncludeToolbarMainBinding include;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three SelectableTabView fields are found independently; nothing here ties them to
   * toggleThemeLayout or checks that they sit inside it.
   */
  @NonNull
  public final SelectableTabView tabMaterial;

  @NonNull
  public final SelectableTabView tabProducts;

  @NonNull
  public final SelectableTabView tabService;

  @NonNull
  public final ToggleGroupLayout toggleThemeLayout;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarMainBinding include,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SelectableTabView tabMaterial, @NonNull SelectableTabView tabProducts,
      @NonNull SelectableTabView tabService, @NonNull ToggleGroupLayout toggleThemeLayout) {
    this.rootView = rootView;
    this.include = include;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabMaterial = tabMaterial;
    this.tabProducts = tabProducts;
    this.tabService = tabService;
    this.toggleThemeLayout = toggleThemeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns this layout's own root; it is then attached by
    // hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // A missing id breaks to the throw after this block; only a complete set of views returns from
    // inside it.
    missingId: {
      id = R.id.include;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before progressBar and the other
      // lookups of this layout.
      IncludeToolbarMainBinding binding_include = IncludeToolbarMainBinding.bind(include);

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This layout uses the id recycler_view, while fragment_brand uses recyclerView for a field
      // of the same name, so the R.id constant differs between the two.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_material;
      SelectableTabView tabMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tabMaterial == null) {
        break missingId;
      }

      id = R.id.tab_products;
      SelectableTabView tabProducts = ViewBindings.findChildViewById(rootView, id);
      if (tabProducts == null) {
        break missingId;
      }

      id = R.id.tab_service;
      SelectableTabView tabService = ViewBindings.findChildViewById(rootView, id);
      if (tabService == null) {
        break missingId;
      }

      id = R.id.toggleThemeLayout;
      ToggleGroupLayout toggleThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleThemeLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind also requires the tree's top view to be one;
      // otherwise it throws ClassCastException even with every view found.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, binding_include, progressBar,
          recyclerView, tabMaterial, tabProducts, tabService, toggleThemeLayout);
    }
    // id still holds the value set just before the failed lookup: if only tab_service is absent,
    // the five earlier lookups pass, id is R.id.tab_service, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
