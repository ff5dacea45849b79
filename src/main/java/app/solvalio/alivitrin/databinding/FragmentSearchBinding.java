/*
 * Binds the search screen: a search field and its container, an included main-toolbar block, a
 * progress indicator, two RecyclerViews for brands and products, two SelectableTabViews and a
 * ToggleGroupLayout. inflate builds the view tree from the fragment_search layout and hands it to
 * bind. bind resolves nine ids in a fixed order and stops at the first one that is absent. The
 * included toolbar is not kept as a bare view; it is wrapped in its own binding, so its buttons
 * and counter are reached through include.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.toggleGroup.SelectableTabView;
import app.solvalio.alivitrin.cv.toggleGroup.ToggleGroupLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Nested holder for the included toolbar block; its views are reached as include.btnMenu and so
   * on, not through fields of this class.
   */
  @NonNull
  public final IncludeToolbarMainBinding include;

  @NonNull
  public final LinearLayoutCompat layoutSearch;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerViewBrand;

  @NonNull
  public final RecyclerView recyclerViewProduct;

  @NonNull
  public final SelectableTabView tabBrands;

  @NonNull
  public final SelectableTabView tabProducts;

  @NonNull
  public final ToggleGroupLayout toggleThemeLayout;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull IncludeToolbarMainBinding include,
      @NonNull LinearLayoutCompat layoutSearch, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerViewBrand, @NonNull RecyclerView recyclerViewProduct,
      @NonNull SelectableTabView tabBrands, @NonNull SelectableTabView tabProducts,
      @NonNull ToggleGroupLayout toggleThemeLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.include = include;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.recyclerViewBrand = recyclerViewBrand;
    this.recyclerViewProduct = recyclerViewProduct;
    this.tabBrands = tabBrands;
    this.tabProducts = tabProducts;
    this.toggleThemeLayout = toggleThemeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added by hand,
    // so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several ids are absent the message names the first. For
    // example, with et_search present and include absent, id still holds R.id.include at the break
    // and the message ends with that id's resource name.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include;
      // The included block is found as a plain View because only its id is checked here; its own
      // children are resolved by the nested bind below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // A missing child inside the included block is thrown from IncludeToolbarMainBinding.bind,
      // so that message names a toolbar id such as btn_menu, and the remaining lookups in this
      // method never run.
      IncludeToolbarMainBinding binding_include = IncludeToolbarMainBinding.bind(include);

      id = R.id.layout_search;
      LinearLayoutCompat layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_brand;
      RecyclerView recyclerViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrand == null) {
        break missingId;
      }

      id = R.id.recycler_view_product;
      RecyclerView recyclerViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProduct == null) {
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

      // The screen's root must be a ConstraintLayout; the cast throws ClassCastException
      // otherwise.
      return new FragmentSearchBinding((ConstraintLayout) rootView, etSearch, binding_include,
          layoutSearch, progressBar, recyclerViewBrand, recyclerViewProduct, tabBrands, tabProducts,
          toggleThemeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
