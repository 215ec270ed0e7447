/*
 * The preset background pictures of the LED editor: background choices (ColorAdapter mode 1)
 * whose items are pictures.
 */
package adapters;

import android.content.Context;

public class ImageAdapter extends ColorAdapter {

    public ImageAdapter(Context context) {
        super(context, 1);
    }
}
