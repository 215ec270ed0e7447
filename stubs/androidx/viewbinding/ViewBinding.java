/*
 * Stand-in for androidx.viewbinding's ViewBinding interface (the view binding runtime is not
 * served): a binding hands out its root view.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
