/*
 * Stand-in for the juhe.cn jokes service (/joke/content/list) that XiaoHuaDaQuanActivity reads
 * (the setting joke.host points it here). It holds a few jokes with their times and answers as the
 * service does: sort=desc gives those published before `time`, newest first, sort=asc those after
 * it, oldest first, at most pagesize (default 20) of them.
 */
package cn.juhe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import localhost.HttpStubServer;

public final class JokeServer extends HttpStubServer {
    private static final Object[][] JOKES = {
            {1418745227L, "老师问：“你为什么上课迟到？”学生说：“因为路上有个牌子写着‘学校前方，慢行’。”"},
            {1418716227L, "我问同桌借橡皮，他说没有。后来我才知道，他用的是修正带。"},
            {1418698045L, "儿子：“爸爸，我考了一百分！”爸爸：“真的？”儿子：“语文四十，数学六十。”"},
            {1418611627L, "医生：“你需要多运动。”病人：“我每天都在跟自己的体重斗争。”"},
            {1418525227L, "朋友说他戒烟了，我问他怎么做到的，他说：“烟涨价了。”"},
            {1418902227L, "我的闹钟响了三次，我按掉了三次，它终于放弃了，我也迟到了。"},
            {1418988627L, "妈妈让我买一斤苹果，如果看到西瓜就买两个。我买了两个苹果，因为看到了西瓜。"},
    };

    @Override
    protected String answer(String path, Map<String, String> query) {
        try {
            if (!path.equals("/joke/content/list")) {
                return new JSONObject().put("error_code", 10005).put("reason", "接口不存在").toString();
            }
            long time = Long.parseLong(query.getOrDefault("time", String.valueOf(System.currentTimeMillis() / 1000)));
            boolean desc = !"asc".equals(query.get("sort"));
            int pageSize = Integer.parseInt(query.getOrDefault("pagesize", "20"));
            List<Object[]> picked = new ArrayList<>();
            for (Object[] joke : JOKES) {
                long t = (Long) joke[0];
                if (desc ? t < time : t > time) picked.add(joke);
            }
            picked.sort((a, b) -> desc ? Long.compare((Long) b[0], (Long) a[0]) : Long.compare((Long) a[0], (Long) b[0]));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JSONArray data = new JSONArray();
            for (Object[] joke : picked.subList(0, Math.min(pageSize, picked.size()))) {
                data.put(new JSONObject().put("content", joke[1]).put("unixtime", joke[0])
                        .put("updatetime", format.format(new Date((Long) joke[0] * 1000))));
            }
            return new JSONObject().put("error_code", 0).put("reason", "Success")
                    .put("result", new JSONObject().put("data", data)).toString();
        } catch (JSONException | NumberFormatException e) {
            return "{\"error_code\":10001,\"reason\":\"参数错误\"}";
        }
    }
}
