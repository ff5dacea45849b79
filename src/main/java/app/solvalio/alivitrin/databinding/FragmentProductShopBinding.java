/*
 * Gives typed access to the views of the fragment_product_shop layout. The inflate overloads
 * inflate that layout and pass the root to bind. bind looks up eight child views by id, one after
 * another, and builds the binding only if none is missing. Otherwise it throws an exception naming
 * the first id it could not find. All fields are final and set once, in the private constructor.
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

import com.google.android.material.button.MaterialButton;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentProductShopBinding implements ViewBinding {
  /**
   * The inflated root, kept as a ConstraintLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final AppCompatImageView bannerView2;

  @NonNull
  public final MaterialButton btnAddPrice;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final RecyclerView recyclerViewInformation;

  @NonNull
  public final RecyclerView recyclerViewPrice;

  @NonNull
  public final AppToolbarView toolbar;

  /**
   * Reachable only through bind, which guarantees that no argument passed here is null.
   */
  private FragmentProductShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull AppCompatImageView bannerView2,
      @NonNull MaterialButton btnAddPrice, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnEdit, @NonNull RecyclerView recyclerViewInformation,
      @NonNull RecyclerView recyclerViewPrice, @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.btnAddPrice = btnAddPrice;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.recyclerViewInformation = recyclerViewInformation;
    this.recyclerViewPrice = recyclerViewPrice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container and attaches nothing. The caller places getRoot in the
   * hierarchy.
   */
  @NonNull
  public static FragmentProductShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The parent, when given, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_product_shop, parent, false);
    if (attachToParent) {
      // Attaching a second time would fail, which is why the inflate call above never attaches. A
      // null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in the shared local, then breaks out of the block on null.
   * Code after the block therefore always knows which view was missing. If btn_edit is absent, for
   * example, bannerView, bannerView2, btnAddPrice and btnDelete are found first, and the error
   * names btn_edit.
   */
  @NonNull
  public static FragmentProductShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.banner_view2;
      AppCompatImageView bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.btn_add_price;
      MaterialButton btnAddPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPrice == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view_information;
      RecyclerView recyclerViewInformation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInformation == null) {
        break missingId;
      }

      id = R.id.recycler_view_price;
      RecyclerView recyclerViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all eight views exist. A root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new FragmentProductShopBinding((ConstraintLayout) rootView, bannerView, bannerView2,
          btnAddPrice, btnDelete, btnEdit, recyclerViewInformation, recyclerViewPrice, toolbar);
    }
    // Resolves the failing id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
