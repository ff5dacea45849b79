/*
 * Gives typed access to the views of the fragment_panel layout. The layout has a ConstraintLayout
 * root holding shop details (an image, name, description, an address row and two phone rows with
 * icons), menu entries, add-product and price-list buttons, a collapsing toolbar, a RecyclerView
 * and a progress indicator. Instances come only from inflate, which inflates the layout and hands
 * its root to bind, or from bind on a tree that is already inflated. bind resolves all 24 child
 * IDs before building the object, so a caller gets either a binding whose every field points at a
 * real view or an exception naming the first absent ID.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.ItemMenuView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPanelBinding implements ViewBinding {
  /**
   * The view the whole layout was inflated into; it is kept private and handed out through
   * getRoot, while the public fields below give the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from a view that bind has
   * already found, so none is null after construction; all of them sit in the tree under rootView.
   */
  @NonNull
  public final MaterialButton btnAddProduct;

  @NonNull
  public final ItemMenuView btnEditPanel;

  @NonNull
  public final ItemMenuView btnEditPassword;

  @NonNull
  public final MaterialButton btnListPrice;

  @NonNull
  public final ItemMenuView btnLogout;

  @NonNull
  public final ItemMenuView btnReportProduct;

  @NonNull
  public final ItemMenuView btnStatistics;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView iconAddress;

  @NonNull
  public final AppCompatImageView iconPhone1;

  @NonNull
  public final AppCompatImageView iconPhone2;

  @NonNull
  public final ShapeableImageView ivShop;

  @NonNull
  public final LinearLayoutCompat layoutBox;

  @NonNull
  public final FrameLayout layoutTitleProduct;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbarView toolbar;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvPhone1;

  @NonNull
  public final AppCompatTextView tvPhone2;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvTitleAbout;

  /**
   * Private, so an instance can only be obtained through bind, which does the lookups and null
   * checks; the constructor only stores the references.
   */
  private FragmentPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddProduct, @NonNull ItemMenuView btnEditPanel,
      @NonNull ItemMenuView btnEditPassword, @NonNull MaterialButton btnListPrice,
      @NonNull ItemMenuView btnLogout, @NonNull ItemMenuView btnReportProduct,
      @NonNull ItemMenuView btnStatistics, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull MaterialDivider divider, @NonNull AppCompatImageView iconAddress,
      @NonNull AppCompatImageView iconPhone1, @NonNull AppCompatImageView iconPhone2,
      @NonNull ShapeableImageView ivShop, @NonNull LinearLayoutCompat layoutBox,
      @NonNull FrameLayout layoutTitleProduct, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppToolbarView toolbar,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvPhone1, @NonNull AppCompatTextView tvPhone2,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvTitleAbout) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnEditPanel = btnEditPanel;
    this.btnEditPassword = btnEditPassword;
    this.btnListPrice = btnListPrice;
    this.btnLogout = btnLogout;
    this.btnReportProduct = btnReportProduct;
    this.btnStatistics = btnStatistics;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.divider = divider;
    this.iconAddress = iconAddress;
    this.iconPhone1 = iconPhone1;
    this.iconPhone2 = iconPhone2;
    this.ivShop = ivShop;
    this.layoutBox = layoutBox;
    this.layoutTitleProduct = layoutTitleProduct;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
    this.tvShopName = tvShopName;
    this.tvTitleAbout = tvTitleAbout;
  }

  /**
   * Meets the ViewBinding contract by returning the root as its concrete ConstraintLayout type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
   * no container to build layout params from, so the root gets none from a parent.
   */
  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: a given parent is only used to build fitting
    // layout params for the root, and attaching is left to the step below, so bind receives the
    // inflated root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_panel, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by ID and builds the binding; rootView must be the
   * ConstraintLayout root of fragment_panel, because it is cast to that type at the end and any
   * other class fails there with ClassCastException.
   */
  @NonNull
  public static FragmentPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path below with one break,
    // skipping the constructor call; only a full pass through all 24 lookups reaches the return
    // statement.
    missingId: {
      // id is set before each lookup rather than after, so when a lookup returns null the variable
      // still holds that exact ID. For example, if btn_add_product is found but btn_edit_panel is
      // not, the break leaves id equal to R.id.btn_edit_panel, and the remaining 22 IDs are never
      // searched.
      id = R.id.btn_add_product;
      MaterialButton btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.btn_edit_panel;
      ItemMenuView btnEditPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPanel == null) {
        break missingId;
      }

      id = R.id.btn_edit_password;
      ItemMenuView btnEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPassword == null) {
        break missingId;
      }

      id = R.id.btn_list_price;
      MaterialButton btnListPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnListPrice == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      ItemMenuView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_report_product;
      ItemMenuView btnReportProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnReportProduct == null) {
        break missingId;
      }

      id = R.id.btn_statistics;
      ItemMenuView btnStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnStatistics == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_address;
      AppCompatImageView iconAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconAddress == null) {
        break missingId;
      }

      id = R.id.icon_phone1;
      AppCompatImageView iconPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone1 == null) {
        break missingId;
      }

      id = R.id.icon_phone2;
      AppCompatImageView iconPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone2 == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ShapeableImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.layout_box;
      LinearLayoutCompat layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.layout_title_product;
      FrameLayout layoutTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleProduct == null) {
        break missingId;
      }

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

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_phone1;
      AppCompatTextView tvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_phone2;
      AppCompatTextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title_about;
      AppCompatTextView tvTitleAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAbout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument here is non-null, matching the
      // @NonNull parameters of the constructor.
      return new FragmentPanelBinding((ConstraintLayout) rootView, btnAddProduct, btnEditPanel,
          btnEditPassword, btnListPrice, btnLogout, btnReportProduct, btnStatistics,
          collapsingToolbarLayout, divider, iconAddress, iconPhone1, iconPhone2, ivShop, layoutBox,
          layoutTitleProduct, progressBar, recyclerView, toolbar, tvAddress, tvDescription, tvPhone1,
          tvPhone2, tvShopName, tvTitleAbout);
    }
    // Turns the numeric ID left in id into its full resource name, so the exception message names
    // the missing view instead of an integer; this is the only failure path for an absent view,
    // and it reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
