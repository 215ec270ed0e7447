/*
 * The LED sign screen: the typed text shown in the chosen text colour, with an options panel that
 * the toggle group hides (b1) and shows (b2).
 */
package com.ralrobex.smalltoolslibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.whwq.qujuhuihuawu.R;

import base.BaseActivity;
import handlers.LedTextColorClickListener;
import handlers.LedToggleGroupListener;

public class LedActivity extends BaseActivity {
    public static int STATE;

    /**
     * Groups the two panels that LedToggleGroupListener reaches through this activity's binding
     * field.
     */
    public static class Binding {
        public ViewGroup contentLayout;
        public View optionsLayout;
    }

    public final Binding binding = new Binding();
    /** The text colour as "#AARRGGBB". */
    public String textColor = "#FF4CAF50";
    public TextView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_sign);
        binding.contentLayout = findViewById(R.id.led_content);
        binding.optionsLayout = findViewById(R.id.led_options);
        preview = findViewById(R.id.led_preview);
        // A TextView marquee scrolls only while the view is selected, so this starts it when the
        // layout uses marquee ellipsizing.
        preview.setSelected(true);
        // Applies the default colour before any listener can change it.
        applyTextColor();
        ((MaterialButtonToggleGroup) findViewById(R.id.led_toggle)).addOnButtonCheckedListener(new LedToggleGroupListener(this));
        findViewById(R.id.led_text_color).setOnClickListener(new LedTextColorClickListener(this));
        ((EditText) findViewById(R.id.led_input)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the input shows the hint string instead of a blank sign.
                preview.setText(s.length() == 0 ? getString(R.string.type_hint) : s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException otherwise.
     * The preview does not follow textColor by itself, so this must run after textColor changes.
     */
    public void applyTextColor() {
        preview.setTextColor(Color.parseColor(textColor));
    }
}
