/*
 * Wraps item_category_step_two, whose one required child is btnCategory, an AppEditTextView.
 * inflate produces the view tree and passes it to bind. bind throws a NullPointerException naming
 * btn_category when that child is absent, and otherwise wraps the LinearLayoutCompat root with it.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppEditTextView;

public final class ItemCategoryStepTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppEditTextView btnCategory;

  private ItemCategoryStepTwoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppEditTextView btnCategory) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the result is the layout root itself;
    // with true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_category_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryStepTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_category;
      // findChildViewById searches below rootView, so an id set on the root itself would not be
      // found here.
      AppEditTextView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      return new ItemCategoryStepTwoBinding((LinearLayoutCompat) rootView, btnCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
