/*
 * Stand-in for Tapadoo's Alerter banner library, which the registry does not serve. It shows the
 * title and text in a coloured banner across the top of the activity's window and takes it away
 * after a few seconds. Only the members the app calls are here.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Alerter {
    private static View current;
    private final Activity activity;
    private CharSequence title = "";
    private CharSequence text = "";
    private int color = Color.DKGRAY;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setTitle(int titleRes) {
        return setTitle(activity.getString(titleRes));
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setText(int textRes) {
        return setText(activity.getString(textRes));
    }

    public Alerter setBackgroundColorInt(int color) {
        this.color = color;
        return this;
    }

    /**
     * The banner appears and leaves without animation, and a touch does nothing to it, unlike
     * Alerter, which slides its banner in and out; the three-second stay matches Alerter's
     * default.
     */
    public void show() {
        activity.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            if (current != null && current.getParent() != null) {
                ((ViewGroup) current.getParent()).removeView(current);
            }
            LinearLayout banner = new LinearLayout(activity);
            banner.setOrientation(LinearLayout.VERTICAL);
            banner.setBackgroundColor(color);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            banner.setPadding(pad, pad * 2, pad, pad);
            banner.addView(line(title, 18));
            banner.addView(line(text, 14));
            decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            current = banner;
            banner.postDelayed(() -> decor.removeView(banner), 3000);
        });
    }

    private TextView line(CharSequence s, int sp) {
        TextView v = new TextView(activity);
        v.setText(s);
        v.setTextSize(sp);
        v.setTextColor(Color.WHITE);
        return v;
    }
}
