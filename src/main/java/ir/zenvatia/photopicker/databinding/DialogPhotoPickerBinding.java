/*
 * Holds the picker dialog's root layout and its done button, photo list and folder label, each
 * found by id once when the layout is inflated or bound.
 */
package ir.zenvatia.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.button.MaterialButton;

public final class DialogPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvFolder;

  private DialogPhotoPickerBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnDone, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvFolder) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.recyclerView = recyclerView;
    this.tvFolder = tvFolder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root. It is added to
    // parent by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out therefore leaves id naming the
    // first missing view, and the exception below reports that view's resource name, for example
    // the tv_folder entry.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_folder;
      AppCompatTextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws.
      return new DialogPhotoPickerBinding((LinearLayoutCompat) rootView, btnDone, recyclerView, tvFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
