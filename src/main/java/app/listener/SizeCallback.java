package app.listener;

/**
 * 大小宽高回调
 */
public interface SizeCallback {

    /**
     * 大小改变时的回调
     * @param width 宽
     * @param height 高
     */
    void onSizeChanged(int width, int height);
}
