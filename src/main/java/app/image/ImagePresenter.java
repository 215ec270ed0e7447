/*
 * Holds the bitmap to split and the callback to notify. process wraps the bitmap in an Observable and
 * chains it through ImageSplitter, then subscribes ResultConsumer and ErrorConsumer. Both
 * consumers read the bitmap and callback fields back from this object.
 */
package app.image;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
        Observable source = Observable.just(bitmap);
        ImageSplitter splitter = new ImageSplitter(this);
        new ObservableMap<>(source, splitter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultConsumer(this),
                new ErrorConsumer(this),
                Functions.EMPTY_ACTION);
    }
}
