/*
 * Receives a new integer value, which the parameter names as the current page.
 */
package app.listener;

/**
 * 数值变化回调
 */
public interface ValueCallback {
    void onValueChanged(int currentPage);
}
