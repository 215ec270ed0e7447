/*
 * Morse code (摩斯密码): encodes the text typed into Morse, decodes Morse back to text, copies the
 * result and goes back, each through the merged listeners built with this screen. morseBinding
 * holds the input and the result; binding.resultContainer is the result view the copy reads, the
 * same view the encoder writes.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.whwq.qujuhuihuawu.R;

import java.util.Arrays;
import java.util.List;

import app.calculator.MorseClipboardListener;
import app.calculator.MorseCodeBackListener;
import app.calculator.MorseDecodeListener;
import app.calculator.MorseEncodeListener;
import base.BaseActivity;
import bindings.TitleBarBinding;

public class MorseCodeActivity extends BaseActivity {
    public Binding binding;
    public MorseBinding morseBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_code);
        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.include_title));
        titleBar.titleView.setText("摩斯密码");
        // Built before MorseBinding, whose output view is this same resultText view.
        binding = new Binding(findViewById(R.id.resultText));
        morseBinding = new MorseBinding(findViewById(R.id.textInput), findViewById(R.id.textInputLayout),
                findViewById(R.id.actionTarget), findViewById(R.id.resultPanel), binding.resultContainer);
        // Each listener gets this activity and a number, and reaches the views through the two
        // binding fields.
        titleBar.backView.setOnClickListener(new MorseCodeBackListener(this, 1));
        findViewById(R.id.encodeButton).setOnClickListener(new MorseEncodeListener(this, 1));
        findViewById(R.id.decodeButton).setOnClickListener(new MorseDecodeListener(this, 1));
        findViewById(R.id.copyButton).setOnClickListener(new MorseClipboardListener(this, 2));
    }

    public static final class Binding {
        public final TextView resultContainer;

        public Binding(TextView resultContainer) {
            this.resultContainer = resultContainer;
        }
    }

    public static final class MorseBinding {
        public final EditText morseInput;
        public final TextInputLayout morseInputLayout;
        public final ViewGroup morseActionTarget;
        public final View morseResult;
        public final TextView morseOutput;

        public MorseBinding(EditText morseInput, TextInputLayout morseInputLayout, ViewGroup morseActionTarget,
                View morseResult, TextView morseOutput) {
            this.morseInput = morseInput;
            this.morseInputLayout = morseInputLayout;
            this.morseActionTarget = morseActionTarget;
            this.morseResult = morseResult;
            this.morseOutput = morseOutput;
        }
    }

    /**
     * International Morse code. Letters are separated by a space and words by " / "; a character
     * with no code is kept as it is when encoding, and a code with no character decodes to '?'.
     */
    public static final class MorseTranslator {
        /**
         * CHARACTERS and CODES are parallel: the character at index i has the code at index i, 54
         * entries each. Adding a symbol means adding its code at the same position.
         */
        private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,?'!/()&:;=+-_\"$@";
        private static final List<String> CODES = Arrays.asList(".-", "-...", "-.-.", "-..", ".", "..-.", "--.",
                "....", "..", ".---", "-.-", ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-",
                "...-", ".--", "-..-", "-.--", "--..", "-----", ".----", "..---", "...--", "....-", ".....",
                "-....", "--...", "---..", "----.", ".-.-.-", "--..--", "..--..", ".----.", "-.-.--", "-..-.",
                "-.--.", "-.--.-", ".-...", "---...", "-.-.-.", "-...-", ".-.-.", "-....-", "..--.-", ".-..-.",
                "...-..-", ".--.-.");

        public String encode(String text) {
            StringBuilder morse = new StringBuilder();
            // Trimmed, uppercased and split on runs of whitespace, so lowercase letters encode
            // like uppercase. Empty input splits to one empty word and returns "".
            for (String word : text.trim().toUpperCase().split("\\s+")) {
                if (morse.length() > 0) {
                    // The previous letter already ends with a space, so words end up separated by
                    // " / ": "hi you" gives ".... .. / -.-- --- ..-".
                    morse.append("/ ");
                }
                for (char c : word.toCharArray()) {
                    int index = CHARACTERS.indexOf(c);
                    // A character not in the table, such as 'É', is written as itself followed by
                    // a space.
                    morse.append(index >= 0 ? CODES.get(index) : String.valueOf(c)).append(' ');
                }
            }
            // Drops the final space.
            return morse.toString().trim();
        }

        public String decode(String morse) {
            StringBuilder text = new StringBuilder();
            // Splits words on a slash with any spaces around it; empty input gives one empty word
            // and returns "".
            for (String word : morse.trim().split("\\s*/\\s*")) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                // Splits letters on runs of whitespace. An empty word yields one empty code, which
                // the isEmpty check below turns into nothing.
                for (String code : word.trim().split("\\s+")) {
                    int index = CODES.indexOf(code);
                    // An unknown code becomes '?', and so does a character that encode passed
                    // through unchanged. The result is uppercase: ".... .. / -.-- --- ..-" gives
                    // "HI YOU".
                    text.append(code.isEmpty() ? "" : index >= 0 ? CHARACTERS.charAt(index) : '?');
                }
            }
            return text.toString();
        }
    }
}
