package app.listener;

import android.view.MotionEvent;

/**
 * 长按动作监听
 */
public interface LongPressListener {
    /**
     * 长按动作
     * @param motionEvent 事件
     */
    void onLongPress(MotionEvent motionEvent);
}
