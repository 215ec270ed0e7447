/*
 * Adapts a Kotlin function to a LiveData Observer; each changed value, including null, goes
 * unchanged to callback.
 */
package app.camera

import androidx.lifecycle.Observer

/**
 * 观察者
 */
class CameraStateObserver(val callback: (t: Any?) -> Unit) : Observer<Any?> {

    /**
     * 数据更新通知
     */
    override fun onChanged(`object`: Any?) {
        callback.invoke(`object`)
    }

}
