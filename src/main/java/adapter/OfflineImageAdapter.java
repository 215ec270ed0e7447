/*
 * Grid of colouring-book pictures; tapping one opens it in PaintActivity for colouring.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coloring_book.activity.PaintActivity;
import com.example.coloring_book.model.OfflineImageItem;
import com.whwq.qujuhuihuawu.R;

import java.util.ArrayList;

/**
 * list is kept as the very ArrayList the caller passed, so a later change to it shows only after a
 * notify call.
 */
public class OfflineImageAdapter extends RecyclerView.Adapter<OfflineImageAdapter.Holder> {
    private final Context context;
    private final ArrayList<OfflineImageItem> list;

    public OfflineImageAdapter(Context context, ArrayList<OfflineImageItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The picture and caption views are looked up once per row view and reused through every bind
     * of that row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            label = view.findViewById(R.id.item_label);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_offline_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OfflineImageItem item = list.get(position);
        holder.image.setImageResource(item.drawableRes);
        holder.label.setText(item.label);
        // A new listener is set on each bind and holds this position's item, so a recycled row
        // opens the picture it now shows, not the one it first showed. The picture goes to
        // PaintActivity as its drawable resource id under EXTRA_IMAGE, the same id shown in the
        // tile.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, PaintActivity.class).putExtra(PaintActivity.EXTRA_IMAGE, item.drawableRes)));
    }

    /**
     * The row count is the list's size at the time it is asked, with no copy kept.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
}
