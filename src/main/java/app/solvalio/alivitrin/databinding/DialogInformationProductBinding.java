/*
 * Gives typed access to the views of the dialog_information_product layout: five
 * ItemInformationView children, a shop button, the eitaa container with its title text, and an
 * icon. inflate creates the tree from that layout and passes the root to bind. bind finds each
 * child in the order address, btn_shop, eitaa, iv_icon, phone1, phone2, telegram, tv_title_eitaa,
 * whatsapp, and builds the binding only when all nine are present. A missing child ends bind with
 * a NullPointerException naming its id.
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
import app.solvalio.alivitrin.cv.ItemInformationView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogInformationProductBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind finds every child field beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemInformationView address;

  @NonNull
  public final MaterialButton btnShop;

  @NonNull
  public final ConstraintLayout eitaa;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ItemInformationView phone1;

  @NonNull
  public final ItemInformationView phone2;

  @NonNull
  public final ItemInformationView telegram;

  @NonNull
  public final AppCompatTextView tvTitleEitaa;

  @NonNull
  public final ItemInformationView whatsapp;

  /**
   * Takes views already looked up by bind and does no checks itself; it is private so no other
   * path can pass it nulls.
   */
  private DialogInformationProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemInformationView address, @NonNull MaterialButton btnShop,
      @NonNull ConstraintLayout eitaa, @NonNull ShapeableImageView ivIcon,
      @NonNull ItemInformationView phone1, @NonNull ItemInformationView phone2,
      @NonNull ItemInformationView telegram, @NonNull AppCompatTextView tvTitleEitaa,
      @NonNull ItemInformationView whatsapp) {
    this.rootView = rootView;
    this.address = address;
    this.btnShop = btnShop;
    this.eitaa = eitaa;
    this.ivIcon = ivIcon;
    this.phone1 = phone1;
    this.phone2 = phone2;
    this.telegram = telegram;
    this.tvTitleEitaa = tvTitleEitaa;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the inflater has no container to resolve the
    // root's layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With a non-null parent it only shapes the
    // root's layout parameters, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_information_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early is the failure path. Falling off its end never happens,
    // because its last statement returns.
    missingId: {
      // Lookups run in a fixed order. If both address and phone1 were absent, only address would
      // be reported, because the first miss breaks out.
      id = R.id.address;
      ItemInformationView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      MaterialButton btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.eitaa;
      ConstraintLayout eitaa = ViewBindings.findChildViewById(rootView, id);
      if (eitaa == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.phone1;
      ItemInformationView phone1 = ViewBindings.findChildViewById(rootView, id);
      if (phone1 == null) {
        break missingId;
      }

      id = R.id.phone2;
      ItemInformationView phone2 = ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      id = R.id.telegram;
      ItemInformationView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.tv_title_eitaa;
      AppCompatTextView tvTitleEitaa = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEitaa == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ItemInformationView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogInformationProductBinding((ConstraintLayout) rootView, address, btnShop,
          eitaa, ivIcon, phone1, phone2, telegram, tvTitleEitaa, whatsapp);
    }
    // Only the last assigned id reaches here, and it is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
