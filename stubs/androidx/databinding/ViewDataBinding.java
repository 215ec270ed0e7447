/*
 * Stand-in for androidx.databinding's ViewDataBinding (the data binding runtime is not served):
 * the base of the app's hand-written data binding classes, holding the bound layout's root.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
