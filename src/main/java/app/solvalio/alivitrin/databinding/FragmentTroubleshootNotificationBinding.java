/*
 * Binds the notification-troubleshooting screen, which holds an AppToolbarView and four
 * TroubleshootView rows under a ConstraintLayout root. Both inflate overloads create the tree from
 * one layout and pass it to bind. bind checks the five ids in order and either returns a holder
 * with every reference set or throws, naming the first id it could not find. No state is kept
 * beyond the final references, which the private constructor assigns once.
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
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.TroubleshootView;

public final class FragmentTroubleshootNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TroubleshootView permissionNotification;

  @NonNull
  public final TroubleshootView tokenFirebase;

  @NonNull
  public final TroubleshootView tokenInServer;

  @NonNull
  public final AppToolbarView toolbar;

  @NonNull
  public final TroubleshootView updateGooglePlayService;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private FragmentTroubleshootNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TroubleshootView permissionNotification, @NonNull TroubleshootView tokenFirebase,
      @NonNull TroubleshootView tokenInServer, @NonNull AppToolbarView toolbar,
      @NonNull TroubleshootView updateGooglePlayService) {
    this.rootView = rootView;
    this.permissionNotification = permissionNotification;
    this.tokenFirebase = tokenFirebase;
    this.tokenInServer = tokenInServer;
    this.toolbar = toolbar;
    this.updateGooglePlayService = updateGooglePlayService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container from which to derive the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_troubleshoot_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and lands on the error path, with id set to
    // the lookup that returned null; reaching the return means all five views exist.
    missingId: {
      id = R.id.permissionNotification;
      TroubleshootView permissionNotification = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotification == null) {
        break missingId;
      }

      id = R.id.tokenFirebase;
      TroubleshootView tokenFirebase = ViewBindings.findChildViewById(rootView, id);
      if (tokenFirebase == null) {
        break missingId;
      }

      id = R.id.token_in_server;
      TroubleshootView tokenInServer = ViewBindings.findChildViewById(rootView, id);
      if (tokenInServer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateGooglePlayService;
      TroubleshootView updateGooglePlayService = ViewBindings.findChildViewById(rootView, id);
      if (updateGooglePlayService == null) {
        break missingId;
      }

      return new FragmentTroubleshootNotificationBinding((ConstraintLayout) rootView,
          permissionNotification, tokenFirebase, tokenInServer, toolbar, updateGooglePlayService);
    }
    // getResourceName turns the integer id into a readable name; for a missing
    // updateGooglePlayService view the message ends in "id/updateGooglePlayService".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
