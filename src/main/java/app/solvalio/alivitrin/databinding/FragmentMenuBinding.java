/*
 * Binds R.layout.fragment_menu, a LinearLayoutCompat screen holding eight ItemMenuView entries, a
 * ToggleGroupLayout and an AppToolbarView. inflate creates the tree and passes its root to bind,
 * which looks up the ten views one after another and constructs the binding only when every lookup
 * has found its view. A missing view stops the sequence at once and is reported in a
 * NullPointerException by its resource name, so later views are not checked. getRoot returns the
 * root for the caller to place on screen.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.AppToolbarView;
import app.solvalio.alivitrin.cv.ItemMenuView;
import app.solvalio.alivitrin.cv.toggleGroup.ToggleGroupLayout;

/**
 * Every public field is final and set once in the private constructor, so instances come only from
 * bind or inflate.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ItemMenuView btnAbout;

  @NonNull
  public final ItemMenuView btnAds;

  @NonNull
  public final ItemMenuView btnBrandsAlivitine;

  @NonNull
  public final ItemMenuView btnCategory;

  @NonNull
  public final ItemMenuView btnContact;

  @NonNull
  public final ItemMenuView btnQuestions;

  @NonNull
  public final ItemMenuView btnTerms;

  @NonNull
  public final ItemMenuView btnTroubleshootNotification;

  @NonNull
  public final ToggleGroupLayout toggleThemeLayout;

  @NonNull
  public final AppToolbarView toolbar;

  /**
   * Parameters follow the order bind looks the views up in; swapping two ItemMenuView arguments
   * would still compile and bind the wrong entry to a field.
   */
  private FragmentMenuBinding(@NonNull LinearLayoutCompat rootView, @NonNull ItemMenuView btnAbout, @NonNull ItemMenuView btnAds, @NonNull ItemMenuView btnBrandsAlivitine, @NonNull ItemMenuView btnCategory, @NonNull ItemMenuView btnContact, @NonNull ItemMenuView btnQuestions, @NonNull ItemMenuView btnTerms, @NonNull ItemMenuView btnTroubleshootNotification, @NonNull ToggleGroupLayout toggleThemeLayout, @NonNull AppToolbarView toolbar) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAds = btnAds;
    this.btnBrandsAlivitine = btnBrandsAlivitine;
    this.btnCategory = btnCategory;
    this.btnContact = btnContact;
    this.btnQuestions = btnQuestions;
    this.btnTerms = btnTerms;
    this.btnTroubleshootNotification = btnTroubleshootNotification;
    this.toggleThemeLayout = toggleThemeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives the root's layout params from it, yet false keeps the
    // root detached until the addView below.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that failed;
      // btn_about is checked first.
      id = R.id.btn_about;
      ItemMenuView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_ads;
      ItemMenuView btnAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAds == null) {
        break missingId;
      }

      id = R.id.btn_brands_alivitine;
      ItemMenuView btnBrandsAlivitine = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandsAlivitine == null) {
        break missingId;
      }

      id = R.id.btn_category;
      ItemMenuView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      ItemMenuView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_questions;
      ItemMenuView btnQuestions = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestions == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      ItemMenuView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btn_troubleshoot_notification;
      ItemMenuView btnTroubleshootNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTroubleshootNotification == null) {
        break missingId;
      }

      // The lookup's result is cast to ToggleGroupLayout on assignment, so a different view type
      // under this ID throws ClassCastException.
      id = R.id.toggle_theme_layout;
      ToggleGroupLayout toggleThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleThemeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMenuBinding((LinearLayoutCompat) rootView, btnAbout, btnAds, btnBrandsAlivitine, btnCategory, btnContact, btnQuestions, btnTerms, btnTroubleshootNotification, toggleThemeLayout, toolbar);
    }
    // Example: if btn_terms is absent, id holds R.id.btn_terms and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
