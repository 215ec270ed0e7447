/*
 * OkHttp callback of the horoscope request: hands the reply body to the StarResponseHandler; a
 * failed request is logged and nothing is shown.
 */
package callback

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class StarHttpCallback(val handler: StarResponseHandler) : Callback {
    override fun onResponse(call: Call, response: Response) {
        response.use { handler.handle(it.body!!.string()) }
    }

    override fun onFailure(call: Call, e: IOException) {
        Log.d("ddd==", "星座运势加载失败 " + e)
    }
}
