/*
 * Shows a list of image URIs as grid thumbnails. Recycled cells are reused, and each image is
 * decoded again from the content resolver, at reduced size, every time a cell is bound.
 */
package app.dortatra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.whwq.qujuhuihuawu.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageGridAdapter extends ArrayAdapter<Uri> {
    public final Context context;

    public ImageGridAdapter(Context context, ArrayList<Uri> images) {
        super(context, R.layout.grid_item_image, images);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A new cell is inflated only when no recycled one is offered; attachToRoot is false
        // because the grid attaches the view itself.
        if (view == null){
            view = LayoutInflater.from(getContext()).inflate(R.layout.grid_item_image, parent, false);
        }
        Uri currentUri = getItem(position);
        ImageView imageView = view.findViewById(R.id.thumbnail);
        Bitmap bitmap = null;
        try (InputStream inputStream = context.getContentResolver().openInputStream(currentUri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 8 keeps every eighth pixel in each direction, so a 4000x3000 photo
            // decodes to about 500x375, roughly 1/64 of the memory.
            options.inSampleSize = 8;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the open or the decode fails, bitmap stays null and the ImageView is cleared, so a
        // recycled cell shows no thumbnail of another item.
        if (bitmap != null){
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageDrawable(null);
        }
        return view;
    }
}
