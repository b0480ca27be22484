/*
 * Re-enables the view passed to the constructor when run, and does nothing if that view was null.
 */
package app.home.category;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
   public final View view;

   public EnableViewRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      View target = this.view;
      if (target != null) {
         target.setEnabled(true);
      }

   }
}
