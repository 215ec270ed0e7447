/*
 * Receives a failure as a Throwable, with no page or other context attached.
 */
package app.listener;

/**
 * Callback for errors.
 */
public interface ErrorCallback {
    void onError(Throwable throwable);
}
