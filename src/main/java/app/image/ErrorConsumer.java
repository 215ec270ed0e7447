/*
 * Handles a failure while splitting an image. It logs the error and tells the owning presenter's
 * callback, if one is set.
 */
package app.image;

import com.ralrobex.pic_toolslibrary.PictureNineActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public final ImagePresenter owner;

    public ErrorConsumer(ImagePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        // The argument is assumed to be a Throwable.
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        ImagePresenter.Callback callback = owner.callback;
        // The callback must be a PictureNineActivity.SplitCallback, or the cast throws. If no
        // callback is set, the error is only printed.
        if (callback != null) {
            ((PictureNineActivity.SplitCallback) callback).onSplitFailed();
        }
    }
}
