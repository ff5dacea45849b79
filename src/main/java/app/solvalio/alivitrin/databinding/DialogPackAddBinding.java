/*
 * Gives typed access to the dialog_pack_add layout, whose root is a NestedScrollView holding five
 * AppEditTextView inputs (et_box, et_price, et_price_discount, et_size1, et_size2), cancel and
 * save texts, and a title. inflate creates the tree and passes its root to bind. bind checks every
 * child before building the binding, so holders of an instance can read any field without a null
 * check.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppEditTextView;

public final class DialogPackAddBinding implements ViewBinding {
  /**
   * NestedScrollView root, so getRoot returns that type and the cast in bind requires it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppEditTextView etBox;

  @NonNull
  public final AppEditTextView etPrice;

  @NonNull
  public final AppEditTextView etPriceDiscount;

  @NonNull
  public final AppEditTextView etSize1;

  @NonNull
  public final AppEditTextView etSize2;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private DialogPackAddBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnSave,
      @NonNull AppEditTextView etBox, @NonNull AppEditTextView etPrice,
      @NonNull AppEditTextView etPriceDiscount, @NonNull AppEditTextView etSize1,
      @NonNull AppEditTextView etSize2, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etBox = etBox;
    this.etPrice = etPrice;
    this.etPriceDiscount = etPriceDiscount;
    this.etSize1 = etSize1;
    this.etSize2 = etSize2;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets layout parameters from it even though false is passed.
    // Attaching is left to the next lines so that bind always receives this root.
    View root = inflater.inflate(R.layout.dialog_pack_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, searches under rootView and breaks on null. With eight lookups, a layout
    // lacking et_size2 would pass the first six and fail on the seventh.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_box;
      AppEditTextView etBox = ViewBindings.findChildViewById(rootView, id);
      if (etBox == null) {
        break missingId;
      }

      id = R.id.et_price;
      AppEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_price_discount;
      AppEditTextView etPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etPriceDiscount == null) {
        break missingId;
      }

      id = R.id.et_size1;
      AppEditTextView etSize1 = ViewBindings.findChildViewById(rootView, id);
      if (etSize1 == null) {
        break missingId;
      }

      id = R.id.et_size2;
      AppEditTextView etSize2 = ViewBindings.findChildViewById(rootView, id);
      if (etSize2 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; a root that is not a NestedScrollView
      // throws ClassCastException at this cast.
      return new DialogPackAddBinding((NestedScrollView) rootView, btnCancel, btnSave, etBox, etPrice,
          etPriceDiscount, etSize1, etSize2, title);
    }
    // The message names only the first missing id, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
