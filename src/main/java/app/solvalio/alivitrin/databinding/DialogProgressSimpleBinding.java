/*
 * Binds dialog_progress_simple, whose root is a LinearLayoutCompat rather than a ConstraintLayout,
 * to a typed title reference. inflate creates the view, and bind checks for tv_title before
 * building the binding.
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

/**
 * Binding for R.layout.dialog_progress_simple. The spinner in that layout has no ID, so the title
 * is the only field.
 */
public final class DialogProgressSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogProgressSimpleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The return type is LinearLayoutCompat to match the cast in bind, so callers get the concrete
    // root type without casting.
    return rootView;
  }

  @NonNull
  public static DialogProgressSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; any attaching happens only
    // through addView below.
    View root = inflater.inflate(R.layout.dialog_progress_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and tv_title is missing, the root is already in parent before
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static DialogProgressSimpleBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out with its id, which is then reported.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A different root type in the layout makes this cast throw ClassCastException.
      return new DialogProgressSimpleBinding((LinearLayoutCompat) rootView, tvTitle);
    }
    // getResourceName turns the integer id into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
