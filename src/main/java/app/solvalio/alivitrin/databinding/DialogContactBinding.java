/*
 * Binds the dialog_contact layout. inflate builds the tree and bind resolves btnContact and
 * btnWhatsapp by ID. A binding is returned only when both exist under a LinearLayoutCompat root.
 * Otherwise bind throws a NullPointerException naming the first ID it could not find.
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

public final class DialogContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnContact;

  @NonNull
  public final MaterialButton btnWhatsapp;

  private DialogContactBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnContact, @NonNull MaterialButton btnWhatsapp) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnWhatsapp = btnWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params. Adding happens on the next lines, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the missing view's ID to the
    // message below.
    missingId: {
      id = R.id.btn_contact;
      MaterialButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp;
      MaterialButton btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is another type throws
      // ClassCastException.
      return new DialogContactBinding((LinearLayoutCompat) rootView, btnContact, btnWhatsapp);
    }
    // getResourceName gives a name such as package:id/btn_whatsapp for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
