/*
 * Wraps the item_notification layout, holding two images (iconPlay, imageNotif) and three text
 * views (tvDate, tvDescription, tvTitle) under a LinearLayoutCompat root. inflate builds the views
 * and hands the root to bind. bind looks the five children up in a fixed order and stops at the
 * first one absent, throwing a NullPointerException with its resource name. Only when all five
 * exist is the instance built, so each field is non-null.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final ShapeableImageView imageNotif;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: bind is the only caller, passing views it has already checked for null.
   */
  private ItemNotificationBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView iconPlay, @NonNull ShapeableImageView imageNotif, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.imageNotif = imageNotif;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; addView then attaches it on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: if tv_date and tv_title are both missing, the break at
    // tv_date fires first, so id stays R.id.tv_date and tv_title is never checked.
    missingId: {
      id = R.id.icon_play;
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.image_notif;
      ShapeableImageView imageNotif = ViewBindings.findChildViewById(rootView, id);
      if (imageNotif == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNotificationBinding((LinearLayoutCompat) rootView, iconPlay, imageNotif, tvDate, tvDescription, tvTitle);
    }
    // getResourceName turns the int id into a readable name such as "…:id/tv_date"; it throws if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
