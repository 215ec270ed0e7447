/*
 * Stand-in for the whyta.cn horoscope service (/api/tx/xingzuo?me=SIGN) that XingZuoYunShiActivity
 * reads (the setting horoscope.host points it here). It holds the twelve signs with their dates and
 * a set of day texts, and answers a sign (with or without 座) with its dates and the text of the
 * day, which turns with the date and the sign; an unknown sign gets code 250.
 */
package cn.whyta;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Map;

import localhost.HttpStubServer;

public final class HoroscopeServer extends HttpStubServer {
    private static final String[][] SIGNS = {
            {"白羊", "3.21-4.19"}, {"金牛", "4.20-5.20"}, {"双子", "5.21-6.21"}, {"巨蟹", "6.22-7.22"},
            {"狮子", "7.23-8.22"}, {"处女", "8.23-9.22"}, {"天秤", "9.23-10.23"}, {"天蝎", "10.24-11.22"},
            {"射手", "11.23-12.21"}, {"摩羯", "12.22-1.19"}, {"水瓶", "1.20-2.18"}, {"双鱼", "2.19-3.20"},
    };
    private static final String[] DAYS = {
            "今天精力充沛，适合开始新的计划，工作上会有不错的进展。",
            "今天宜静不宜动，多听听身边人的意见，财运平稳。",
            "今天人缘很好，朋友聚会能带来好心情，注意控制开销。",
            "今天学习效率高，适合看书充电，感情方面需要多些耐心。",
            "今天运势起伏，遇事三思而后行，傍晚会有好消息。",
            "今天适合整理与收纳，把拖延的小事做完会很轻松。",
            "今天灵感不断，适合创作和表达，健康方面注意休息。",
    };

    @Override
    protected String answer(String path, Map<String, String> query) {
        try {
            String me = query.getOrDefault("me", "");
            if (me.endsWith("座")) me = me.substring(0, me.length() - 1);
            for (int i = 0; i < SIGNS.length; i++) {
                if (path.equals("/api/tx/xingzuo") && SIGNS[i][0].equals(me)) {
                    int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    return new JSONObject().put("code", 200).put("msg", "success").put("result", new JSONObject()
                            .put("name", SIGNS[i][0]).put("date", SIGNS[i][1])
                            .put("content", DAYS[(day + i) % DAYS.length])).toString();
                }
            }
            return new JSONObject().put("code", 250).put("msg", "数据返回为空").toString();
        } catch (JSONException e) {
            return "{\"code\":500,\"msg\":\"服务器错误\"}";
        }
    }
}
