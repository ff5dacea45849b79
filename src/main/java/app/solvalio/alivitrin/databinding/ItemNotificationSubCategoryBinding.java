package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for R.layout.item_notification_sub_category. btnClick is a plain View laid over the row,
 * so the check box itself never takes the tap.
 */
public final class ItemNotificationSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only plain View methods are available on this field without a cast.
   */
  @NonNull
  public final View btnClick;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemNotificationSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnClick, @NonNull MaterialCheckBox checkBox,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.checkBox = checkBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given. The
    // parent then only shapes the layout params.
    View root = inflater.inflate(R.layout.item_notification_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each search, so when the block is left early, id names the first
    // missing view in this order.
    missingId: {
      id = R.id.btn_click;
      View btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      // This is R.id.check_box, not the R.id.checkBox of DialogNotificationSettingBinding, although
      // both fields are named checkBox.
      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemNotificationSubCategoryBinding((ConstraintLayout) rootView, btnClick, checkBox,
          tvTitle);
    }
    // The exception names the missing ID by its resource name, for example "…:id/btn_click".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
