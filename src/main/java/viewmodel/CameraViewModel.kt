/*
 * Talks to the picture recognition service (its address is the string recognition_base_url): gets
 * an access token for the app's keys, then sends a photo (Base64) to the endpoint of each kind of
 * recognition and posts the answer, or null when none came, to the LiveData its screen observes.
 */
package viewmodel

import android.app.Application
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.bean.RedWineBean
import com.ralrobex.scanlibrary.bean.WordInfoBean
import com.whwq.qujuhuihuawu.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URLEncoder

/**
 * Each recognition call appends the token last saved by setAuthKeys; a call made before that
 * answer arrives sends access_token with no value.
 */
class CameraViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each LiveData gets a parsed bean or null. Text, card, body-attribute and classification
     * calls share wordLiveData, and currency and processed-picture calls share currencyLiveData,
     * so an observer can't tell which request a value came from.
     */
    val tokenLiveData = MutableLiveData<Any?>()
    val wordLiveData = MutableLiveData<Any?>()
    val currencyLiveData = MutableLiveData<Any?>()
    val redWineLiveData = MutableLiveData<Any?>()

    /**
     * Prepended to every path given to post; the paths start without "/", so the resource must
     * supply the separator.
     */
    private val baseUrl = application.getString(R.string.recognition_base_url)
    private val client = OkHttpClient()
    private var token = ""

    fun setAuthKeys(apiKey: String, secretKey: String) {
        // The keys go in the query string, URL-encoded so an & or + in a key can't split
        // parameters; the form body is empty.
        post("oauth/2.0/token?grant_type=client_credentials&client_id=" + URLEncoder.encode(apiKey, "UTF-8") +
                "&client_secret=" + URLEncoder.encode(secretKey, "UTF-8"), FormBody.Builder().build(), tokenLiveData) {
            // getString throws when access_token is missing, which post turns into a null on
            // tokenLiveData and leaves token as it was; a missing expires_in becomes 0.
            val bean = DiscernTokenBean(it.getString("access_token"), it.optLong("expires_in"))
            token = bean.access_token
            bean
        }
    }

    /** Text (type 5). */
    fun processImage(imageUri: String, path: String) =
        discern(path, "rest/2.0/ocr/v1/general_basic", wordLiveData, ::words)

    /** Currency (type 6). */
    fun processImageWithType(imageUri: String, path: String, type: Int) =
        discern(path, "rest/2.0/image-classify/v1/currency", currencyLiveData) {
            // A missing result object throws, so null is posted; missing fields inside it become
            // "" or 0.
            val r = it.getJSONObject("result")
            CurrencyInfoBean(r.optString("currencyName"), r.optInt("hasdetail"), r.optString("currencyCode"),
                r.optString("currencyDenomination"), r.optString("currencyDenominationEn"), r.optString("year"), "", null)
        }

    /** Red wine (type 7). */
    fun processImageSimple(imageUri: String, path: String) =
        discern(path, "rest/2.0/image-classify/v1/redwine", redWineLiveData) {
            val r = it.getJSONObject("result")
            RedWineBean(r.optString("wineNameCn"), r.optInt("hasdetail"), r.optString("classifyByColor"), r.optString("subRegionCn"),
                r.optString("color"), r.optString("wineryCn"), r.optString("regionCn"), r.optString("description"))
        }

    /** A processed picture (anime portrait, colourize, dehaze, ...) from the given endpoint. */
    fun processImageWithUrl(imageUri: String, path: String, type: Int, url: String) =
        discern(path, url, currencyLiveData) { CurrencyInfoBean("", 0, "", "", "", "", "", it.getString("image")) }

    /** Body attributes (type 11). */
    fun processImageTyped(imageUri: String, path: String, type: Int) =
        discern(path, "rest/2.0/image-classify/v1/body_attr", wordLiveData, ::names)

    /**
     * side is appended unencoded. discern then sees the '?' and adds the token with '&', e.g. "x"
     * with side "front" becomes "x?id_card_side=front&access_token=…".
     */
    fun recognizeWithOptions(imageUri: String, path: String, type: Int, url: String, side: String) =
        discern(path, "$url?id_card_side=$side", wordLiveData, ::words)

    fun recognizeCard(imageUri: String, path: String, type: Int, url: String) =
        discern(path, url, wordLiveData, ::words)

    /** Plants (1), fruit and vegetables (2), animals (4), anything else. */
    fun processImageDefault(imageUri: String, path: String, type: Int) = discern(path, when (type) {
        // Types 1, 2 and 4 get their own endpoints; every other type, 3 included, uses the general
        // one.
        1 -> "rest/2.0/image-classify/v1/plant"
        2 -> "rest/2.0/image-classify/v1/classify/ingredient"
        4 -> "rest/2.0/image-classify/v1/animal"
        else -> "rest/2.0/image-classify/v2/advanced_general"
    }, wordLiveData, ::names)

    private fun words(json: JSONObject): WordInfoBean {
        val list = json.getJSONArray("words_result")
        // Each words_result entry becomes one line, "" when its words field is absent; a missing
        // words_result array throws and so yields null.
        return WordInfoBean((0 until list.length()).map { WordInfoBean.WordsResultBean(list.getJSONObject(it).optString("words")) })
    }

    private fun names(json: JSONObject): WordInfoBean {
        val list = json.getJSONArray("result")
        return WordInfoBean((0 until list.length()).map {
            val r = list.getJSONObject(it)
            // A fraction is shown as a whole percent: 0.876 × 100 = 87.6, rounded to 88. A missing
            // score is NaN, which Math.round turns into 0.
            WordInfoBean.WordsResultBean(r.optString("name") + "  可信度 " + Math.round(r.optDouble("score") * 100) + "%")
        })
    }

    private fun discern(path: String, url: String, target: MutableLiveData<Any?>, parse: (JSONObject) -> Any?) {
        val image = try {
            // The whole file is read into memory and encoded without line breaks for the form
            // field.
            Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
        } catch (e: IOException) {
            // An unreadable file posts null at once and sends no request, giving observers the
            // same signal as a failed call.
            target.postValue(null)
            return
        }
        // Uses '&' when the url already has a query, as recognizeWithOptions builds, and '?'
        // otherwise, so the token is one more parameter.
        post(url + (if (url.contains('?')) "&" else "?") + "access_token=" + token,
            FormBody.Builder().add("image", image).build(), target, parse)
    }

    /** Posts the form and hands the parsed answer (null on any failure or error answer) to target. */
    private fun post(url: String, body: FormBody, target: MutableLiveData<Any?>, parse: (JSONObject) -> Any?) {
        // enqueue runs the call off the caller's thread, which is why both callbacks use
        // postValue.
        client.newCall(Request.Builder().url(baseUrl + url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                target.postValue(null)
            }

            override fun onResponse(call: Call, response: Response) {
                target.postValue(try {
                    // body!! throws on a missing body; that, bad JSON or any exception from parse
                    // ends up as null.
                    val json = JSONObject(response.body!!.string())
                    // Any answer with error_code counts as a failure, so parse only sees success
                    // bodies.
                    if (json.has("error_code")) null else parse(json)
                } catch (e: Exception) {
                    null
                })
            }
        })
    }
}
