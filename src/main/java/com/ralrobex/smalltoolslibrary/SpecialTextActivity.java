/*
 * Special text (特殊文字): converts the input by the style shown in styleLabel, clears it, and
 * copies the result, through the merged listeners built with this screen. outputText is the
 * result view, and contentText, which the copy reads, is the same view.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.whwq.qujuhuihuawu.R;

import app.calculator.SpecialTextClearListener;
import app.calculator.SpecialTextConvertListener;
import base.BaseActivity;
import cyrira.ui.ToolClickListener;

public class SpecialTextActivity extends BaseActivity {
    public ViewGroup textActionTarget;
    public EditText inputText;
    public View resultPanel;
    public TextInputLayout inputLayout;
    public TextView styleLabel;
    public TextView outputText;
    public TextView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_text);
        textActionTarget = findViewById(R.id.actionTarget);
        inputText = findViewById(R.id.textInput);
        resultPanel = findViewById(R.id.resultPanel);
        inputLayout = findViewById(R.id.textInputLayout);
        styleLabel = findViewById(R.id.styleLabel);
        outputText = findViewById(R.id.resultText);
        contentText = outputText;
        findViewById(R.id.encodeButton).setOnClickListener(new SpecialTextConvertListener(this, 1));
        findViewById(R.id.clear).setOnClickListener(new SpecialTextClearListener(this, 1));
        findViewById(R.id.copyButton).setOnClickListener(new ToolClickListener(this, 1));
    }
}
