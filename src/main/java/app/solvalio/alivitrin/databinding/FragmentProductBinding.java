/*
 * Connects the views of the fragment_product layout to typed fields, so callers use a field for
 * each view instead of doing their own lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds seventeen child views by id in a fixed order
 * and calls the private constructor only after every one of them is found. A binding object
 * therefore never holds a missing view, and its fields are final and set once. getRoot returns the
 * top ConstraintLayout of that tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppToolbarView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentProductBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. Only bind sets it, by casting the view it was given, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  /**
   * Typed as an image view, unlike bannerView, which is the paging banner. Each of the two is
   * found under its own id.
   */
  @NonNull
  public final AppCompatImageView bannerView2;

  @NonNull
  public final AppCompatTextView btnArrowShop;

  @NonNull
  public final MaterialButton btnInformation;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ShapeableImageView ivShop;

  /**
   * Typed as a FrameLayout, so code using it gets container methods rather than those of a
   * progress widget.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerViewInformation;

  @NonNull
  public final RecyclerView recyclerViewPrice;

  @NonNull
  public final RecyclerView recyclerViewSimilar;

  @NonNull
  public final AppCompatTextView titleDesc;

  @NonNull
  public final AppToolbarView toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDescription2;

  @NonNull
  public final AppCompatTextView tvOtherProduct;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvShop;

  /**
   * Private, so instances come only from bind, after every view has been checked as present. The
   * constructor only stores the references it receives.
   */
  private FragmentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull AppCompatImageView bannerView2,
      @NonNull AppCompatTextView btnArrowShop, @NonNull MaterialButton btnInformation,
      @NonNull IndicatorView indicatorView, @NonNull ShapeableImageView ivShop,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerViewInformation,
      @NonNull RecyclerView recyclerViewPrice, @NonNull RecyclerView recyclerViewSimilar,
      @NonNull AppCompatTextView titleDesc, @NonNull AppToolbarView toolbar,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDescription2,
      @NonNull AppCompatTextView tvOtherProduct, @NonNull AppCompatTextView tvReport,
      @NonNull AppCompatTextView tvShop) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.btnArrowShop = btnArrowShop;
    this.btnInformation = btnInformation;
    this.indicatorView = indicatorView;
    this.ivShop = ivShop;
    this.progressBar = progressBar;
    this.recyclerViewInformation = recyclerViewInformation;
    this.recyclerViewPrice = recyclerViewPrice;
    this.recyclerViewSimilar = recyclerViewSimilar;
    this.titleDesc = titleDesc;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvOtherProduct = tvOtherProduct;
    this.tvReport = tvReport;
    this.tvShop = tvShop;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument, so its type is fixed when
   * the binding is made.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater pick layout parameters for the root even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches the view itself. Attaching
    // happens below, once, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // that combination needs a parent.
      parent.addView(root);
    }
    // bind runs after any attach. If a child view is missing, the exception is thrown after the
    // root may already be inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView, in field order. The local id always holds
   * the last id tried, so on the first miss the block is left with id naming the absent view. For
   * example, if btn_information is absent, bannerView, bannerView2 and btnArrowShop are found
   * first, and id equals R.id.btn_information when the error is built.
   */
  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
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

      id = R.id.btn_arrow_shop;
      AppCompatTextView btnArrowShop = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowShop == null) {
        break missingId;
      }

      id = R.id.btn_information;
      MaterialButton btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ShapeableImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.recycler_view_similar;
      RecyclerView recyclerViewSimilar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimilar == null) {
        break missingId;
      }

      id = R.id.title_desc;
      AppCompatTextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_2;
      AppCompatTextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_other_product;
      AppCompatTextView tvOtherProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherProduct == null) {
        break missingId;
      }

      id = R.id.tv_report;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      AppCompatTextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentProductBinding((ConstraintLayout) rootView, bannerView, bannerView2,
          btnArrowShop, btnInformation, indicatorView, ivShop, progressBar, recyclerViewInformation,
          recyclerViewPrice, recyclerViewSimilar, titleDesc, toolbar, tvDescription, tvDescription2,
          tvOtherProduct, tvReport, tvShop);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException rather than a null field, so every public
    // field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
