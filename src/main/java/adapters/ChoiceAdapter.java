/*
 * Base of the LED choice lists: one tile per item (picture, caption, lock mark), the saved choice
 * framed, and taps handed to onItemClickListener with the item's position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whwq.qujuhuihuawu.R;

import java.util.ArrayList;
import java.util.List;

import app.fontsize.OnItemClickListener;

/**
 * A subclass supplies only bind; list starts empty and is filled by the subclass, and the tile
 * layout, its reset and the tap handling are shared.
 */
public abstract class ChoiceAdapter<T> extends RecyclerView.Adapter<ChoiceAdapter.Holder> {
    public final Context context;
    public List<T> list = new ArrayList<>();
    /**
     * May stay null; a tap then only redraws the tiles.
     */
    public OnItemClickListener onItemClickListener;

    public ChoiceAdapter(Context context) {
        this.context = context;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;
        public final TextView lock;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            text = itemView.findViewById(R.id.item_text);
            lock = itemView.findViewById(R.id.item_lock);
        }
    }

    /** Fills the tile of one item; returns whether it is the saved choice. */
    protected abstract boolean bind(Holder holder, T item);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_led_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Rows are recycled, so the caption, lock mark and picture are cleared first and bind
        // turns on only what its item needs; without this, a tile that once showed the gallery
        // caption or a lock would keep it.
        holder.text.setVisibility(View.GONE);
        holder.lock.setVisibility(View.GONE);
        holder.image.setImageDrawable(null);
        holder.itemView.setSelected(bind(holder, list.get(position)));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bind, so it follows
            // moves since; it is -1 (NO_POSITION) while the row is being removed.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            // Every tile is rebound after the listener has run, so each re-reads the saved choice
            // and the frame moves to the new one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
