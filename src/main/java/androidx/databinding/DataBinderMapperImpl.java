/*
 * Maps each data-bound layout to its binding class, the part that the data binding compiler
 * generates in an app; here it is written by hand, like the bindings.
 */
package androidx.databinding;

import android.view.View;

import com.whwq.qujuhuihuawu.R;

final class DataBinderMapperImpl {
    private DataBinderMapperImpl() {
    }

    static ViewDataBinding getDataBinder(int layoutId, View view) {
        if (layoutId == R.layout.activity_pic_tools_main) {
            return new ca.CyriRaMainBinding(view);
        }
        if (layoutId == R.layout.activity_pic_tools_setting) {
            return new ca.CyriRaSettingBinding(view);
        }
        if (layoutId == R.layout.activity_about_tool) {
            return new ca.AboutToolBinding(view);
        }
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
