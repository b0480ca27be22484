/*
 * Binds layout dialog_tips_new_edition: inflate creates the layout with no parent, finds each
 * required child by id and passes them to the constructor, which keeps the root frame, two buttons
 * and the message text. getRoot returns that frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvevex.comic.R;

public final class DialogTipsNewEditionBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final Button confirmButton;

  public final Button cancelButton;

  public final TextView messageText;

  public DialogTipsNewEditionBinding(FrameLayout rootView, Button confirmButton,
      Button cancelButton, LinearLayout buttonLayout,
      TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogTipsNewEditionBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_tips_new_edition, null, false);
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the view that was not
    // found; the return runs only when all four views exist.
    missingId: {
      id = R.id.b_cancel;
      Button confirmButton = root.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.b_confirm;
      Button cancelButton = root.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout buttonLayout = root.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView messageText = root.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new DialogTipsNewEditionBinding((FrameLayout) root, confirmButton, cancelButton,
          buttonLayout, messageText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
