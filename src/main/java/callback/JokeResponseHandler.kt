/*
 * Reads the jokes service's reply ({"error_code":0,"result":{"data":[{"content","updatetime"}]}})
 * and posts the jokes to the activity's jokeData; an error reply is logged and posts nothing.
 */
package callback

import android.util.Log
import com.base.toolslibrary.activity.xiaoyanxiaoyu.XiaoHuaDaQuanActivity
import model.JokeItem
import org.json.JSONObject

class JokeResponseHandler(val activity: XiaoHuaDaQuanActivity) {
    fun handle(body: String) {
        val json = JSONObject(body)
        if (json.optInt("error_code", -1) != 0) {
            Log.d("ddd==", "笑话加载失败 " + json.optString("reason"))
            return
        }
        val data = json.getJSONObject("result").getJSONArray("data")
        val list = ArrayList<JokeItem>()
        for (i in 0 until data.length()) {
            val item = data.getJSONObject(i)
            list.add(JokeItem(item.getString("content"), item.getString("updatetime")))
        }
        activity.jokeData.postValue(list)
    }
}
