/*
 * Base activity that draws its content behind a transparent status bar. onCreate calls
 * setupStatusBar after the base setup. setupStatusBar sets the window flags and a transparent bar
 * color. It then pads the view with id status_bar by the measured bar height, so that view fills
 * the area the bar covers.
 */
package app.fontsize;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.whwq.qujuhuihuawu.R;

import base.BaseActivity;

public class StatusBarActivity extends BaseActivity {
    /**
     * The padding step runs only if the status_bar view already exists, so the layout must be set
     * before this call; otherwise that step is skipped.
     */
    public void setupStatusBar() {
        Window window = getWindow();

        // 1. 基础设置
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // 清除透明标志，设置布局标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when the bars change.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        // 2. 设置状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Fully transparent, so content under the bar shows through.
        window.setStatusBarColor(Color.parseColor("#00000000"));

        // 3. 使用系统UI标志
        int flags = window.getDecorView().getSystemUiVisibility();

        // Combines with the flags already set instead of replacing them.
        window.getDecorView().setSystemUiVisibility(
                flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // 4. 处理状态栏内容区域的view
        View statusBar = findViewById(R.id.status_bar);
        if (statusBar != null) {
            int statusBarHeight = 0;

            // WindowMetrics is only available from API 30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ 使用新API
                WindowMetrics metrics = getWindowManager().getCurrentWindowMetrics();
                WindowInsets insets = metrics.getWindowInsets();
                statusBarHeight = insets.getInsets(WindowInsets.Type.statusBars()).top;
            }

            // Uses the platform dimen when the device is older or the inset reads 0.
            if (statusBarHeight == 0) {
                // 降级方案
                try {
                    final Resources resources = this.getResources();
                    // getIdentifier returns 0 when the dimen is missing. getDimensionPixelSize
                    // then throws, the catch below handles it, and the height stays 0.
                    final int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                    statusBarHeight = resources.getDimensionPixelSize(resourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Top padding only, so the view's own children start below the bar.
            statusBar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
    }
}
