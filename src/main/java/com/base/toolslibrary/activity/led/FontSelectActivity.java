/*
 * Picks the LED font: the chosen font's id goes to FONT_KEY, where the editor reads it back.
 */
package com.base.toolslibrary.activity.led;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.whwq.qujuhuihuawu.R;

import adapters.FontAdapter;
import app.fontsize.FontSelectBackListener;
import app.fontsize.FontSelectItemClickListener;
import app.fontsize.StatusBarActivity;
import utils.PreferenceUtils;
import utils.ResourceLists;

/**
 * Shows the fonts in a 3-column grid. A tap saves the font's id before the shared item listener
 * runs.
 */
public class FontSelectActivity extends StatusBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_select);
        ((TextView) findViewById(R.id.select_title)).setText(R.string.led_font_title);
        findViewById(R.id.select_back).setOnClickListener(new FontSelectBackListener(this));
        FontAdapter adapter = new FontAdapter(this);
        // The grid lists exactly what ResourceLists.getFonts returns, in that order.
        adapter.list.addAll(ResourceLists.getFonts());
        FontSelectItemClickListener done = new FontSelectItemClickListener(this);
        // Wraps the item listener so the preference is written first. Whatever `done` does then
        // sees the new id.
        adapter.onItemClickListener = (view, position) -> {
            // Stores the font's id rather than its position, so reordering the list does not
            // change the saved font. PlayActivity matches fonts by this id.
            PreferenceUtils.putInt(this, "FONT_KEY", adapter.list.get(position).id);
            done.onItemClick(view, position);
        };
        RecyclerView list = findViewById(R.id.select_list);
        // Three fonts per row.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
    }
}
