/*
 * Click handler that first reports the click to ClickAspect, then dismisses the DialogBuilder it
 * was built with.
 */
package app.home.category;

import android.view.View;

import com.stats.core.click.ClickAspect;
import app.ui.dialog.DialogBuilder;

public final class DialogDismissListener
    implements View.OnClickListener {
  public final DialogBuilder dialog;

  @Override
  public final void onClick(View v) {
    ClickAspect.onViewClick(v);
    dialog.dismiss();
  }

  public DialogDismissListener(
      DialogBuilder dialog) {
    this.dialog = dialog;
  }
}
