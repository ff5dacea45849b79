/*
 * Binds the item_pack layout, a card root holding two action texts, an option row and five text
 * views, to typed public fields. Both inflate overloads inflate the layout and then call bind, and
 * callers may also pass an existing view to bind directly. bind looks up each child by ID in a
 * fixed order. It constructs the binding only when every lookup returns a view, so a built
 * instance never holds a null field; otherwise it throws, naming the first ID it could not find.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemPackBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final LinearLayoutCompat layoutOption;

  @NonNull
  public final AppCompatTextView tvCountBox;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceDiscount;

  @NonNull
  public final AppCompatTextView tvPricePack;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * Private, so bind is the only way to build an instance, and the non-null guarantee on every
   * public field holds.
   */
  private ItemPackBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView btnDelete,
      @NonNull AppCompatTextView btnEdit, @NonNull LinearLayoutCompat layoutOption,
      @NonNull AppCompatTextView tvCountBox, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceDiscount, @NonNull AppCompatTextView tvPricePack,
      @NonNull AppCompatTextView tvSize) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.layoutOption = layoutOption;
    this.tvCountBox = tvCountBox;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPricePack = tvPricePack;
    this.tvSize = tvSize;
  }

  /**
   * Narrows the View return type of the interface to MaterialCardView, so callers reach card
   * methods without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root from a container, so
    // the card's own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only uses parent to build layout params; attaching happens
    // below, which keeps root as the card rather than the parent. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // Any break leaves id holding the ID that failed. For example, if tv_price is absent, the
    // first four lookups succeed, id becomes R.id.tv_price, the break fires and the message names
    // tv_price; tv_price_discount and tv_size are never checked.
    missingId: {
      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayoutCompat layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.tv_count_box;
      AppCompatTextView tvCountBox = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBox == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_discount;
      AppCompatTextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price_pack;
      AppCompatTextView tvPricePack = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePack == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; another root type throws
      // ClassCastException here even when every child was found.
      return new ItemPackBinding((MaterialCardView) rootView, btnDelete, btnEdit, layoutOption,
          tvCountBox, tvPrice, tvPriceDiscount, tvPricePack, tvSize);
    }
    // Gives a full resource name such as "app.solvalio.alivitrin:id/btn_delete" rather than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
