/*
 * Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves: the one method a
 * generated view binding has.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
