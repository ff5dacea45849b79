/*
 * Gives typed access to the five MaterialButton children of the dialog_my_social layout, whose
 * root is a LinearLayoutCompat rather than a ConstraintLayout. inflate builds the tree and passes
 * its root to bind. bind checks the buttons in the order btn_eitaa, btn_instagram, btn_rubika,
 * btn_telegram, btn_whatsApp, and creates the binding only if all are found.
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

import com.google.android.material.button.MaterialButton;

public final class DialogMySocialBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnEitaa;

  @NonNull
  public final MaterialButton btnInstagram;

  @NonNull
  public final MaterialButton btnRubika;

  @NonNull
  public final MaterialButton btnTelegram;

  @NonNull
  public final MaterialButton btnWhatsApp;

  private DialogMySocialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnEitaa, @NonNull MaterialButton btnInstagram,
      @NonNull MaterialButton btnRubika, @NonNull MaterialButton btnTelegram,
      @NonNull MaterialButton btnWhatsApp) {
    this.rootView = rootView;
    this.btnEitaa = btnEitaa;
    this.btnInstagram = btnInstagram;
    this.btnRubika = btnRubika;
    this.btnTelegram = btnTelegram;
    this.btnWhatsApp = btnWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMySocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root that the
    // caller adds wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMySocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would return the parent instead of the new root. The root is
    // therefore added by hand, and bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_my_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMySocialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out here with id set to that button's id; success falls through to
    // the return at the end.
    missingId: {
      id = R.id.btn_eitaa;
      MaterialButton btnEitaa = ViewBindings.findChildViewById(rootView, id);
      if (btnEitaa == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      MaterialButton btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_rubika;
      MaterialButton btnRubika = ViewBindings.findChildViewById(rootView, id);
      if (btnRubika == null) {
        break missingId;
      }

      id = R.id.btn_telegram;
      MaterialButton btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btn_whatsApp;
      MaterialButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new DialogMySocialBinding((LinearLayoutCompat) rootView, btnEitaa, btnInstagram,
          btnRubika, btnTelegram, btnWhatsApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
