package app.listener;

/**
 * Callback called on index changed.
 */
public interface IndexCallback {

    /**
     * Call when index changed.
     *
     * @param page index.
     */
    void onIndexChanged(int page);
}
