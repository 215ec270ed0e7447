/*
 * Picks the LED text from the history, newest first: the chosen text goes to TEXT_KEY, where the
 * editor reads it back.
 */
package com.base.toolslibrary.activity.led;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.whwq.qujuhuihuawu.R;

import adapters.ChoiceAdapter;
import app.fontsize.StatusBarActivity;
import app.fontsize.TextSelectBackListener;
import entities.TextHistoryEntity;
import utils.PreferenceUtils;
import utils.TextHistoryUtil;

/**
 * Shows the history as a single-column list of texts. A tap saves the text and returns.
 */
public class TextSelectActivity extends StatusBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_select);
        ((TextView) findViewById(R.id.select_title)).setText(R.string.led_history_title);
        findViewById(R.id.select_back).setOnClickListener(new TextSelectBackListener(this));
        ChoiceAdapter<TextHistoryEntity> adapter = new ChoiceAdapter<TextHistoryEntity>(this) {
            @Override
            protected boolean bind(Holder holder, TextHistoryEntity item) {
                // The shared row shows only its text; the image is hidden.
                holder.image.setVisibility(View.GONE);
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(item.text);
                return false;
            }
        };
        // Rows appear in the order TextHistoryUtil.getAll returns them.
        adapter.list.addAll(TextHistoryUtil.getAll());
        adapter.onItemClickListener = (view, position) -> {
            // Saves the text itself rather than its id.
            PreferenceUtils.putText(this, adapter.list.get(position).text);
            // RESULT_OK carries no data, so the caller has to read the saved preference.
            setResult(Activity.RESULT_OK);
            finish();
        };
        RecyclerView list = findViewById(R.id.select_list);
        // A vertical single-column list, unlike the grids used for fonts and images.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
