/*
 * Binds one banner item: a MaterialCardView, two image views (the main image and a play icon) and
 * a see-button text, all under a FrameLayout root. The three-argument inflate takes a parent for
 * the root's layout parameters. bind then resolves the four child ids and returns the holder, or
 * throws naming the first absent id.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemBannerBinding implements ViewBinding {
  /**
   * Unlike the screen holders, this root is a FrameLayout, and getRoot returns that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnSee;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView image;

  private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnSee,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView iconPlay,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.btnSee = btnSee;
    this.cardView = cardView;
    this.iconPlay = iconPlay;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; a true attachToParent adds it afterwards, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With btn_see and cardView present but icon_play absent, the block is left with id equal to
    // R.id.icon_play, and the message ends in "id/icon_play".
    missingId: {
      id = R.id.btn_see;
      AppCompatTextView btnSee = ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_play;
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the item layout's root is another
      // type.
      return new ItemBannerBinding((FrameLayout) rootView, btnSee, cardView, iconPlay, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
