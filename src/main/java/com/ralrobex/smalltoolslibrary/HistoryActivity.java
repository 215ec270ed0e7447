/*
 * The history screen: a title bar whose back view goes back through ActionClickListener.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;
import android.widget.TextView;

import com.whwq.qujuhuihuawu.R;

import app.dortatra.ActionClickListener;
import base.BaseActivity;

public class HistoryActivity extends BaseActivity {
    public static int STATE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_bar);
        ((TextView) findViewById(R.id.titleView)).setText(R.string.history_title);
        findViewById(R.id.backView).setOnClickListener(new ActionClickListener(this, 1));
    }
}
