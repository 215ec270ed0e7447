package app.listener;

/**
 * Callback for progress.
 */
public interface ProgressCallback {

    /**
     * @param progress progress.
     */
    void onProgress(int page, float progress);
}
