/*
 * Data binding of activity_about_tool as AboutToolActivity reads it (the same layout that
 * databinding.AboutToolBinding binds for AboutToolSetActivity).
 */
package ca;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.whwq.qujuhuihuawu.R;

public class AboutToolBinding extends ViewDataBinding {
    public final View backButton;
    public final TextView titleText;
    public final TextView versionText;
    public final View copyButton;

    public AboutToolBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.backIv);
        titleText = root.findViewById(R.id.title_tv);
        versionText = root.findViewById(R.id.versionTv);
        copyButton = root.findViewById(R.id.include_title);
    }
}
