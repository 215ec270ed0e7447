/*
 * Reads the horoscope service's reply ({"code":200,"result":{"name","date","content"}}) and posts
 * it to the activity's starData; an error reply (such as an unknown sign) is logged and posts
 * nothing.
 */
package callback

import android.util.Log
import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoYunShiActivity
import model.StarData
import org.json.JSONObject

class StarResponseHandler(val activity: XingZuoYunShiActivity) {
    fun handle(body: String) {
        val json = JSONObject(body)
        if (json.optInt("code") != 200) {
            Log.d("ddd==", "星座运势加载失败 " + json.optString("msg"))
            return
        }
        val result = json.getJSONObject("result")
        activity.starData.postValue(StarData(result.getString("name"), result.getString("date"), result.getString("content")))
    }
}
