/*
 * Binds the fragment_home layout: a list inside a swipe-to-refresh container, a progress
 * indicator, an included main toolbar, and a popup area with an image, a title, text, and open and
 * close buttons. inflate builds the tree and passes its root to bind. bind resolves ten children
 * in a fixed order, and for the included toolbar it stores a nested binding instead of a raw view.
 * It throws with the resource name of the first id it cannot find, so a holder exists only when
 * all ten are present.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The constructor is private, so bind is the only way to build an instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnClosePopup;

  @NonNull
  public final AppCompatTextView btnOpenPopup;

  @NonNull
  public final ShapeableImageView imagePopup;

  /**
   * The included toolbar is kept as its own binding, so its children are reached through include
   * rather than through fields on this class.
   */
  @NonNull
  public final IncludeToolbarMainBinding include;

  /**
   * layoutPopup is a container of its own; the popup image, texts and buttons are found by
   * searching from the root, not from this layout.
   */
  @NonNull
  public final ConstraintLayout layoutPopup;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvPopup;

  @NonNull
  public final AppCompatTextView tvTitlePopup;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnClosePopup, @NonNull AppCompatTextView btnOpenPopup,
      @NonNull ShapeableImageView imagePopup, @NonNull IncludeToolbarMainBinding include,
      @NonNull ConstraintLayout layoutPopup, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView tvPopup, @NonNull AppCompatTextView tvTitlePopup) {
    this.rootView = rootView;
    this.btnClosePopup = btnClosePopup;
    this.btnOpenPopup = btnOpenPopup;
    this.imagePopup = imagePopup;
    this.include = include;
    this.layoutPopup = layoutPopup;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvPopup = tvPopup;
    this.tvTitlePopup = tvTitlePopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_close_popup;
      AppCompatTextView btnClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePopup == null) {
        break missingId;
      }

      id = R.id.btn_open_popup;
      AppCompatTextView btnOpenPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPopup == null) {
        break missingId;
      }

      id = R.id.image_popup;
      ShapeableImageView imagePopup = ViewBindings.findChildViewById(rootView, id);
      if (imagePopup == null) {
        break missingId;
      }

      id = R.id.include;
      // The included layout is fetched as a plain View first, so only its presence is checked
      // here. Its inner views are resolved by the nested bind call below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Whatever IncludeToolbarMainBinding.bind throws is not caught here. It reaches the caller
      // directly instead of going through the missing-view report below.
      IncludeToolbarMainBinding binding_include = IncludeToolbarMainBinding.bind(include);

      // If the include and everything before it resolve but layout_popup does not, id now holds
      // layout_popup, and that name is reported.
      id = R.id.layout_popup;
      ConstraintLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_popup;
      AppCompatTextView tvPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPopup == null) {
        break missingId;
      }

      id = R.id.tv_title_popup;
      AppCompatTextView tvTitlePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePopup == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise bind throws
      // ClassCastException after all ten lookups.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnClosePopup, btnOpenPopup,
          imagePopup, binding_include, layoutPopup, progressBar, recyclerView, swipeRefresh,
          tvPopup, tvTitlePopup);
    }
    // Because the block breaks at the first null, the report names one id even when several views
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
