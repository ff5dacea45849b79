/*
 * Gives typed access to the views of the fragment_product_add layout: a ViewPager2, a
 * CircularProgressIndicator with a text view next to it, and a FrameLayout, all under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind finds the
 * four children in a fixed order and constructs the binding only when each is present, so every
 * public field of a returned instance is a real view; otherwise it throws, naming the first
 * missing ID.
 */
package app.solvalio.alivitrin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.solvalio.alivitrin.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentProductAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lockLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentProductAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lockLayout, @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatTextView tvProgress, @NonNull ViewPager2 viewPager) {
    // Only stores references; the constructor is private, so bind is the only way to create an
    // instance.
    this.rootView = rootView;
    this.lockLayout = lockLayout;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; a parent passed here only
    // supplies layout params unless attachToParent adds the root to it next.
    View root = inflater.inflate(R.layout.fragment_product_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is set before each lookup, so a break leaves id equal to the first absent view. If
    // lock_layout is missing, for example, the block exits at once and progressBar, tv_progress
    // and viewPager are never searched.
    missingId: {
      id = R.id.lock_layout;
      FrameLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; casting rootView fails unless the root
      // is a ConstraintLayout.
      return new FragmentProductAddBinding((ConstraintLayout) rootView, lockLayout, progressBar,
          tvProgress, viewPager);
    }
    // Turns the stored ID into its resource name so the thrown NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
