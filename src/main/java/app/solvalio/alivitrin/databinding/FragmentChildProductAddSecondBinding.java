/*
 * Ties the fragment_child_product_add_second layout to typed fields: a size input, a list, an
 * apply button and a toolbar. Both inflate methods end in bind, which looks the four views up in a
 * fixed order. It either builds the holder from them or stops at the first one absent and throws
 * with that view's resource name. Instances hold no other state, and their fields are never
 * reassigned after the private constructor runs.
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
import app.solvalio.alivitrin.cv.AppEditTextView;
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.PrimaryButtonView;

public final class FragmentChildProductAddSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView btnApply;

  @NonNull
  public final AppEditTextView etSize;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbarView toolbar;

  private FragmentChildProductAddSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView btnApply, @NonNull AppEditTextView etSize,
      @NonNull RecyclerView recyclerView, @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.etSize = etSize;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildProductAddSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildProductAddSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root rather than
    // the parent, which bind needs. A non-null parent still supplies layout params; attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_child_product_add_second, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildProductAddSecondBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_apply;
      PrimaryButtonView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.et_size;
      AppEditTextView etSize = ViewBindings.findChildViewById(rootView, id);
      if (etSize == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes
      // bind throw ClassCastException, not the missing-view exception.
      return new FragmentChildProductAddSecondBinding((ConstraintLayout) rootView, btnApply,
          etSize, recyclerView, toolbar);
    }
    // id keeps the value set before the failed lookup: if btn_apply is found but et_size is not,
    // the message names et_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
