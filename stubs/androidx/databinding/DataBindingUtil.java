/*
 * Stand-in for androidx.databinding's DataBindingUtil (the data binding runtime is not served).
 * As the real one does, it inflates the layout and asks the app's DataBinderMapperImpl for the
 * binding class of that layout.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return (T) DataBinderMapperImpl.getDataBinder(layoutId,
                inflater.inflate(layoutId, parent, attachToParent));
    }
}
