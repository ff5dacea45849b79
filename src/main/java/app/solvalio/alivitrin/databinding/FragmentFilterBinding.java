/*
 * Binds the fragment_filter layout, whose root is a MotionLayout holding a banner pager with its
 * page indicator, separate brand and product lists, two tabs in a toggle group, a progress
 * indicator and a toolbar. inflate creates the tree without attaching it, optionally adds it to a
 * parent, and hands the root to bind. bind resolves nine children in order and treats the root
 * itself as the tenth reference. It builds the holder only if all nine are found; otherwise it
 * throws with the first missing id's resource name.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.toggleGroup.SelectableTabView;
import app.solvalio.alivitrin.cv.toggleGroup.ToggleGroupLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * getRoot and the motionLayout field return the same object, so callers may use either.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * Unlike the other fields, this one is not searched for. It is the root cast to MotionLayout, so
   * it is the same instance as rootView.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * recyclerViewBrand and recyclerViewProduct are two separate lists with their own ids. Swapping
   * them would not be caught by bind, since both have the same type.
   */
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

  @NonNull
  public final AppToolbarView toolbar;

  private FragmentFilterBinding(@NonNull MotionLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull IndicatorView indicatorView,
      @NonNull MotionLayout motionLayout, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerViewBrand, @NonNull RecyclerView recyclerViewProduct,
      @NonNull SelectableTabView tabBrands, @NonNull SelectableTabView tabProducts,
      @NonNull ToggleGroupLayout toggleThemeLayout, @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.recyclerViewBrand = recyclerViewBrand;
    this.recyclerViewProduct = recyclerViewProduct;
    this.tabBrands = tabBrands;
    this.tabProducts = tabProducts;
    this.toggleThemeLayout = toggleThemeLayout;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed to MotionLayout, so callers can drive transitions without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here is what makes inflate return the root view rather than the parent. A
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // This cast leaves id untouched and sits between two lookups. A non-MotionLayout root throws
      // ClassCastException here, but only after bannerView and indicatorView are found. Because
      // the throw is a ClassCastException, it skips the missing-view report.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // If banner_view and indicator_view resolve but progressBar does not, id now names
      // progressBar, and the report below names it.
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

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time here for the rootView field. It is the same object already
      // held in motionLayout, so both fields point to the same view.
      return new FragmentFilterBinding((MotionLayout) rootView, bannerView, indicatorView,
          motionLayout, progressBar, recyclerViewBrand, recyclerViewProduct, tabBrands, tabProducts,
          toggleThemeLayout, toolbar);
    }
    // id names the lookup that broke out of the block, never a later one, since the block stops at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
