package app.listener;

import android.view.MotionEvent;

/**
 * Touch event interceptor.
 */
public interface GestureInterceptor {
    /**
     * 手势拦截器
     * @param motionEvent 事件
     * @return 是否拦截
     */
    boolean onInterceptTouch(MotionEvent motionEvent);
}
