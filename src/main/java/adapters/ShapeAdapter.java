/*
 * The shape overlays of the LED editor; locked shapes carry a mark until bought.
 */
package adapters;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import beans.PaidItem;
import utils.PreferenceUtils;

public class ShapeAdapter extends ChoiceAdapter<PaidItem> {
    /**
     * An id in either list gets the lock mark until the purchase flag is set.
     */
    public List<Integer> lockedIds = new ArrayList<>();
    public List<Integer> payedIds = new ArrayList<>();

    public ShapeAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean bind(Holder holder, PaidItem item) {
        holder.image.setImageResource(item.resId);
        // A purchase unlocks every shape: an id in payedIds shows the mark only while isPurchased
        // is false.
        boolean locked = (lockedIds.contains(item.id) || payedIds.contains(item.id)) && !PreferenceUtils.isPurchased(context);
        holder.lock.setVisibility(locked ? View.VISIBLE : View.GONE);
        // SHAPE_KEY defaults to 0, so with nothing saved the shape with id 0 is framed.
        return PreferenceUtils.getInt(context, "SHAPE_KEY", 0) == item.id;
    }
}
