/*
 * Gives typed access to the views of the dialog_filter layout: two text actions, a select-all row,
 * a RecyclerView, two SelectableTabView tabs and a ToggleGroupLayout. inflate builds the tree from
 * the layout and hands its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind finds every required child before it constructs the object, so an instance exists only when
 * all of them were found.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvalio.alivitrin.R;
import app.solvalio.alivitrin.cv.toggleGroup.SelectableTabView;
import app.solvalio.alivitrin.cv.toggleGroup.ToggleGroupLayout;

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final ConstraintLayout layoutSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SelectableTabView tabCheap;

  @NonNull
  public final SelectableTabView tabNew;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ToggleGroupLayout toggleThemeLayout;

  /**
   * Private, so bind is the only way to get an instance, and every field has already passed its
   * null check.
   */
  private DialogFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnSave,
      @NonNull ConstraintLayout layoutSelectAll, @NonNull RecyclerView recyclerView,
      @NonNull SelectableTabView tabCheap, @NonNull SelectableTabView tabNew,
      @NonNull AppCompatTextView title, @NonNull ToggleGroupLayout toggleThemeLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.layoutSelectAll = layoutSelectAll;
    this.recyclerView = recyclerView;
    this.tabCheap = tabCheap;
    this.tabNew = tabNew;
    this.title = title;
    this.toggleThemeLayout = toggleThemeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. The parent still
    // supplies layout parameters for the root, and bind then sees the same root whether or not it
    // was attached.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when one returns null the break leaves id holding that
    // missing id for the message below. Later lookups are skipped, and only the first missing view
    // is reported.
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

      id = R.id.layout_select_all;
      ConstraintLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_cheap;
      SelectableTabView tabCheap = ViewBindings.findChildViewById(rootView, id);
      if (tabCheap == null) {
        break missingId;
      }

      id = R.id.tab_new;
      SelectableTabView tabNew = ViewBindings.findChildViewById(rootView, id);
      if (tabNew == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleThemeLayout;
      ToggleGroupLayout toggleThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleThemeLayout == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DialogFilterBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          layoutSelectAll, recyclerView, tabCheap, tabNew, title, toggleThemeLayout);
    }
    // Turns the numeric id into its resource name, so if the btn_save lookup failed, the message
    // ends with id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
