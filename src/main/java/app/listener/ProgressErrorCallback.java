package app.listener;

/**
 * 带页码的失败回调
 */
public interface ProgressErrorCallback {

    /**
     * 失败的回调
     * @param page 页码
     * @param throwable 异常
     */
    void onFailure(int page, Throwable throwable);
}
