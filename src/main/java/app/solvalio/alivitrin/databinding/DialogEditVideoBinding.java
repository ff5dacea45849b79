/*
 * Binds the dialog_edit_video layout, whose FrameLayout root holds six required children. They
 * include a media3 PlayerView, a material Slider and the VideoTimelinePlayView trim bar. bind
 * looks the children up in field order and stops at the first that is missing, throwing a
 * NullPointerException named after its ID. inflate only builds the tree and delegates to bind.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.PrimaryButtonView;
import app.solvalio.alivitrin.cv.VideoTimelinePlayView;
import com.google.android.material.slider.Slider;

public final class DialogEditVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryButtonView btnApply;

  /**
   * Typed as the same class as the root. findChildViewById returns a generic View cast at the
   * assignment, so a view of another type under this ID throws ClassCastException.
   */
  @NonNull
  public final FrameLayout lockLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Slider sliderQuality;

  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * The trim bar's own setup, such as setVideoPath, is left to the code holding this binding.
   */
  @NonNull
  public final VideoTimelinePlayView videoSeekbar;

  private DialogEditVideoBinding(@NonNull FrameLayout rootView, @NonNull PrimaryButtonView btnApply,
      @NonNull FrameLayout lockLayout, @NonNull PlayerView playerView,
      @NonNull Slider sliderQuality, @NonNull AppCompatTextView tvProgress,
      @NonNull VideoTimelinePlayView videoSeekbar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.lockLayout = lockLayout;
    this.playerView = playerView;
    this.sliderQuality = sliderQuality;
    this.tvProgress = tvProgress;
    this.videoSeekbar = videoSeekbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root; true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: any failed lookup breaks out with id still set to
    // that view's ID.
    missingId: {
      id = R.id.btn_apply;
      PrimaryButtonView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      FrameLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      // PlayerView is looked up like any other view; no player is attached here.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.slider_quality;
      Slider sliderQuality = ViewBindings.findChildViewById(rootView, id);
      if (sliderQuality == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.video_seekbar;
      VideoTimelinePlayView videoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekbar == null) {
        break missingId;
      }

      // Succeeds only when the root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogEditVideoBinding((FrameLayout) rootView, btnApply, lockLayout, playerView,
          sliderQuality, tvProgress, videoSeekbar);
    }
    // The message names the ID in the form package:id/video_seekbar, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
