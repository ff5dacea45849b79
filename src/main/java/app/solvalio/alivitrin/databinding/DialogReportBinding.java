/*
 * Turns R.layout.dialog_report into a typed holder of its views. inflate builds the tree and
 * passes its root to bind, which fetches the three views in a fixed order and constructs the
 * binding only after all are found, so every field of an instance is set. A missing view ends bind
 * with a NullPointerException naming it.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppEditTextView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.dialog_report: a description field and the save and cancel buttons.
 */
public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppEditTextView etDescription;

  private DialogReportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave, @NonNull AppEditTextView etDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etDescription = etDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params for the root, so whatever container
    // later adds getRoot() supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.et_description;
      // The generic lookup is cast to AppEditTextView at this assignment, so a view of another
      // type under this ID throws ClassCastException instead of breaking out.
      AppEditTextView etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      return new DialogReportBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          etDescription);
    }
    // id holds the ID of the failed lookup: with btn_cancel present but btn_save absent,
    // btn_save's resource name is reported and et_description is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
