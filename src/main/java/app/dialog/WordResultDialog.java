/*
 * Shows the text a recognition found in a photo, with the photo. Until a result is put in, the
 * default layout (a waiting note) shows; the handler swaps in the result layout.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.whwq.qujuhuihuawu.R;

public class WordResultDialog extends Dialog {
    public Context mContext;
    public View defaultLayout;
    public View resultLayout;
    public View titleView;
    public TextView wordsView;
    public ImageView imageView;
    public String wordsText;

    public WordResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.word_result_dialog);
        defaultLayout = findViewById(R.id.word_default_layout);
        resultLayout = findViewById(R.id.word_result_layout);
        titleView = findViewById(R.id.word_title);
        wordsView = findViewById(R.id.word_text);
        imageView = findViewById(R.id.word_image);
        findViewById(R.id.word_close).setOnClickListener(v -> dismiss());
    }
}
