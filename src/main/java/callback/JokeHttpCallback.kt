/*
 * OkHttp callback of the joke request: hands the reply body to the JokeResponseHandler; a failed
 * request is logged and the list stays empty.
 */
package callback

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class JokeHttpCallback(val handler: JokeResponseHandler) : Callback {
    override fun onResponse(call: Call, response: Response) {
        response.use { handler.handle(it.body!!.string()) }
    }

    override fun onFailure(call: Call, e: IOException) {
        Log.d("ddd==", "笑话加载失败 " + e)
    }
}
