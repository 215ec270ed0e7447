/*
 * Shows a photo beside the picture the recognition service made from it (Base64 image data).
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.whwq.qujuhuihuawu.R;

public class CurrencyResultDialog extends Dialog {
    public CurrencyResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.currency_result_dialog);
        findViewById(R.id.currency_close).setOnClickListener(v -> dismiss());
    }

    /**
     * The photo is decoded from its file at full size; an unreadable path yields a null bitmap,
     * which leaves the before view empty.
     */
    public void setData(String picturePath, String image) {
        ((ImageView) findViewById(R.id.currency_before)).setImageBitmap(BitmapFactory.decodeFile(picturePath));
        // With no result image only the photo side is set, so the after view keeps whatever the
        // layout gives it.
        if (image != null) {
            byte[] data = Base64.decode(image, Base64.DEFAULT);
            ((ImageView) findViewById(R.id.currency_after)).setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        }
    }
}
