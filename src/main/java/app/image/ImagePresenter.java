/*
 * Holds the bitmap to split and the callback to notify. process wraps the bitmap in al.b_2 and
 * chains it through ImageSplitter, then subscribes ResultConsumer and ErrorConsumer. Both
 * consumers read the bitmap and callback fields back from this object.
 */
package app.image;

import android.graphics.Bitmap;

public abstract class ImagePresenter {

    public interface Callback {
    }

    /**
     * Must be set before process runs. ResultConsumer recycles it and sets it to null after a
     * successful split.
     */
    public Bitmap bitmap;
    /**
     * If this is null, both the success and failure results are dropped silently.
     */
    public ImagePresenter.Callback callback;


    public final void process() {
        al.b_2 source = al.b_2.b(bitmap);
        ImageSplitter splitter = new ImageSplitter(this);
        new il.f_2<>(source, splitter)
            .h(nl.a_2.a)
            .d(zk.b_2.a())
            .e(new ResultConsumer(this),
                new ErrorConsumer(this),
                fl.a_2.b);
    }
}
