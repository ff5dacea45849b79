/*
 * Turns R.layout.dialog_report_new into a typed holder of its five views. Both inflate overloads
 * end in bind, which fetches cancel, save, the select-all checkbox, its row and the list in that
 * order and builds the binding only when all are found. The first view not found stops the search
 * and is reported by resource name in a NullPointerException; getRoot hands back the
 * ConstraintLayout root.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds the views of R.layout.dialog_report_new: the report subjects list, a select-all row and the
 * save and cancel buttons.
 */
public final class DialogReportNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Typed as a MaterialCheckBox, so it carries a checked state.
   */
  @NonNull
  public final MaterialCheckBox btnSelectAll;

  @NonNull
  public final LinearLayoutCompat layoutSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogReportNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull MaterialCheckBox btnSelectAll, @NonNull LinearLayoutCompat layoutSelectAll,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSelectAll = btnSelectAll;
    this.layoutSelectAll = layoutSelectAll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind casts to ConstraintLayout;
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the children of rootView, so btn_cancel, btn_save and recycler_view resolve
      // inside this dialog even though other layouts reuse those IDs.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      MaterialCheckBox btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_select_all;
      LinearLayoutCompat layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogReportNewBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          btnSelectAll, layoutSelectAll, recyclerView);
    }
    // Example: with btn_select_all absent, id was last set to R.id.btn_select_all, so that name is
    // reported and layout_select_all and recycler_view go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
