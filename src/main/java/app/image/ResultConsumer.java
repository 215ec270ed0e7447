/*
 * The owner is an ImagePresenter, and accept receives the list of split pieces. It recycles the
 * old bitmaps and puts the new pieces on screen.
 */
package app.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ralrobex.pic_toolslibrary.PictureNineActivity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultConsumer implements Consumer {

    /**
     * Typed as Object because each entry point casts it differently.
     */
    public final Object owner;

    public ResultConsumer(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        // Runs on a successful split. A null list is treated as a failure.
        ImagePresenter owner = (ImagePresenter) this.owner;
        List<Bitmap> bitmaps = (List<Bitmap>) o;
        ImagePresenter.Callback callback = owner.callback;
        if (callback != null) {
            if (bitmaps != null) {
                Bitmap source = owner.bitmap;
                PictureNineActivity.SplitCallback splitCallback = (PictureNineActivity.SplitCallback) callback;
                // Sorts a fixed local array; the result is not used.
                int[] order = {2, 12, 34};
                for (int i = 0; i < 3; i++) {
                    int min = i;
                    for (int j = i + 1; j < 3; j++) {
                        if (order[j] < order[min]) {
                            min = j;
                        }
                    }
                    if (order[i] > order[min]) {
                        int tmp = order[i];
                        order[i] = order[min];
                        order[min] = tmp;
                    }
                }
                // The source bitmap is recycled right away and the presenter's reference is
                // cleared, so nothing may draw it after this point.
                source.recycle();
                PictureNineActivity activity = splitCallback.activity;
                activity.presenter.bitmap = null;
                // The preview views are emptied and hidden first so none of them still shows the
                // recycled source.
                for (ImageView view : activity.previewViews) {
                    view.setImageBitmap(null);
                    view.setVisibility(View.GONE);
                }
                List<Bitmap> oldPieces = activity.pieces;
                if (oldPieces != null) {
                    // The previous pieces are recycled only after they are swapped out. They are
                    // replaced below by the new list.
                    for (Bitmap piece : oldPieces) {
                        piece.recycle();
                    }
                }
                activity.pieces = null;
                // Pieces are matched to views by index. The list must hold at least
                // pieceViews.size() bitmaps, and ImageSplitter always produces 9, in row-major
                // order.
                for (int i = 0; i < activity.pieceViews.size(); i++) {
                    activity.pieceViews.get(i).setImageBitmap(bitmaps.get(i));
                    activity.pieceViews.get(i).setVisibility(View.VISIBLE);
                }
                // The new list is stored so that the next split can recycle it.
                activity.pieces = bitmaps;
                activity.progressView.setVisibility(View.GONE);
                activity.hintView.setVisibility(View.GONE);
            } else {
                ((PictureNineActivity.SplitCallback) callback).onSplitFailed();
            }
        }
    }
}
