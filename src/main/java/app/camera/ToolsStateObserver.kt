/*
 * Adapts a Kotlin function to a LiveData Observer, passing every changed value, null included,
 * straight to callback.
 */
package app.camera

import androidx.lifecycle.Observer

/**
 * 观察者
 */
class ToolsStateObserver(val callback: (t: Any?) -> Unit) : Observer<Any?> {

    /**
     * 数据更新通知
     */
    override fun onChanged(`object`: Any?) {
        callback.invoke(`object`)
    }

}
