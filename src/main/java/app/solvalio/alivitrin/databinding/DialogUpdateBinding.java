/*
 * Gives typed access to the update dialog's message text and its two buttons, btn_update and
 * btn_next_day. Either inflate overload creates R.layout.dialog_update and passes the root to
 * bind. bind looks up the three views in a fixed order and stops at the first one that is missing.
 */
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

import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.dialog_update. bind fills all three views before construction, so none of
 * the fields is null.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextDay;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatTextView tvUpdate;

  /**
   * Private, so instances come only from bind, after every lookup and the root cast have
   * succeeded.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextDay, @NonNull MaterialButton btnUpdate,
      @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.btnNextDay = btnNextDay;
    this.btnUpdate = btnUpdate;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, so bind receives the dialog view and not
    // parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order, btn_next_day then btn_update then tv_update, decides which ID is
      // reported when several are missing. For example, with both buttons absent, only
      // btn_next_day is named.
      id = R.id.btn_next_day;
      MaterialButton btnNextDay = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDay == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the layout's root must be a ConstraintLayout or
      // this line throws ClassCastException.
      return new DialogUpdateBinding((ConstraintLayout) rootView, btnNextDay, btnUpdate, tvUpdate);
    }
    // At this point id holds the ID that findChildViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
