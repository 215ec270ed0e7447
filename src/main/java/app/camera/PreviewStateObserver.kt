/*
 * Adapts a Kotlin function to a LiveData Observer that forwards every changed value, null as well,
 * to callback.
 */
package app.camera

import androidx.lifecycle.Observer

/**
 * 观察者
 */
class PreviewStateObserver(val callback: (t: Any?) -> Unit) : Observer<Any?> {

    /**
     * 数据更新通知
     */
    override fun onChanged(`object`: Any?) {
        callback.invoke(`object`)
    }

}
