/*
 * Stand-in for the picture recognition web service the camera screens call (an outside server):
 * a small HTTP server (localhost.HttpStubServer) on port 18610 (the app's recognition_base_url)
 * with the same paths and answer shapes. It hands out access tokens for any keys and refuses
 * unknown tokens. Its answers are computed from the picture it is sent, plainly: the main colour
 * and its share, dark text lines, a colour rule for banknotes and wine, and posterised or
 * contrast-stretched pictures for the image-processing paths. The tests and the start command run it.
 */
package recognition;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import localhost.HttpStubServer;

public final class RecognitionServer extends HttpStubServer {
    public static final int PORT = 18610;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static final String[] NAMES = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "灰色", "黑色"};

    @Override
    public String start() throws IOException {
        return start(PORT);
    }

    @Override
    protected String answer(String path, Map<String, String> q) {
        try {
            return recognise(path, q);
        } catch (Exception e) {
            return "{\"error_code\":216200,\"error_msg\":\"" + e + "\"}";
        }
    }

    private String recognise(String path, Map<String, String> q) throws IOException {
        if (path.endsWith("/oauth/2.0/token")) {
            String token = "24." + Integer.toHexString((q.get("client_id") + ":" + q.get("client_secret")).hashCode()) + "." + tokens.size();
            tokens.add(token);
            return "{\"access_token\":\"" + token + "\",\"expires_in\":2592000}";
        }
        if (!tokens.contains(q.get("access_token"))) return "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}";
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(q.getOrDefault("image", ""))));
        if (img == null) return "{\"error_code\":216201,\"error_msg\":\"image format error\"}";
        int[] counts = new int[NAMES.length];
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) counts[colour(img.getRGB(x, y))]++;
        int main = 0;
        for (int i = 0; i < 7; i++) if (counts[i] > counts[main]) main = i;
        if (counts[main] == 0) for (int i = 7; i < NAMES.length; i++) if (counts[i] > counts[main]) main = i;
        double share = counts[main] / (double) (img.getWidth() * img.getHeight());
        if (path.contains("/ocr/")) return words(img);
        if (path.endsWith("/currency")) {
            String[] notes = {"100元", "20元", "1元", "50元", "10元", "10元", "5元"};
            if (main >= 7) return "{\"result\":{\"currencyName\":\"未识别出货币\",\"hasdetail\":0}}";
            return "{\"result\":{\"currencyName\":\"人民币\",\"hasdetail\":1,\"currencyCode\":\"CNY\",\"currencyDenomination\":\""
                    + notes[main] + "\",\"currencyDenominationEn\":\"¥" + notes[main].replace("元", "") + "\",\"year\":\"未知\"}}";
        }
        if (path.endsWith("/redwine")) {
            String kind = main == 0 || main == 6 ? "红葡萄酒" : main == 1 ? "桃红葡萄酒" : main == 2 || main == 7 ? "白葡萄酒" : "未知酒类";
            return "{\"result\":{\"wineNameCn\":\"\",\"hasdetail\":1,\"classifyByColor\":\"" + kind + "\",\"subRegionCn\":\"未知\",\"color\":\""
                    + NAMES[main] + "\",\"wineryCn\":\"未知\",\"regionCn\":\"未知\",\"description\":\"依酒液颜色（" + NAMES[main] + "）判断为" + kind + "\"}}";
        }
        if (path.contains("/image-process/")) return "{\"image\":\"" + png(process(img, path.endsWith("/selfie_anime"))) + "\"}";
        String noun = path.endsWith("/animal") ? "动物" : path.endsWith("/plant") ? "植物" : path.endsWith("/ingredient") ? "果蔬" : "物体";
        return "{\"result\":[{\"name\":\"" + NAMES[main] + noun + "\",\"score\":" + Math.round(share * 1000) / 1000.0 + "}]}";
    }

    /** The colour name of a pixel: a hue for saturated ones, else white, grey or black. */
    private static int colour(int rgb) {
        float[] hsb = java.awt.Color.RGBtoHSB((rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255, null);
        if (hsb[2] < 0.2f) return 9;
        if (hsb[1] < 0.25f) return hsb[2] > 0.8f ? 7 : 8;
        float h = hsb[0] * 360;
        return h < 15 || h >= 330 ? 0 : h < 45 ? 1 : h < 70 ? 2 : h < 160 ? 3 : h < 200 ? 4 : h < 260 ? 5 : 6;
    }

    /** Bands of rows holding dark pixels on a lighter ground, one a text line. */
    private static String words(BufferedImage img) {
        StringBuilder lines = new StringBuilder();
        int n = 0, start = -1;
        for (int y = 0; y <= img.getHeight(); y++) {
            int left = -1, right = -1;
            for (int x = 0; y < img.getHeight() && x < img.getWidth(); x++) {
                if (colour(img.getRGB(x, y)) == 9) {
                    if (left < 0) left = x;
                    right = x;
                }
            }
            if (left >= 0 && start < 0) start = y;
            if (left < 0 && start >= 0) {
                lines.append(n++ == 0 ? "" : ",").append("{\"words\":\"第").append(n).append("行文字（高")
                        .append(y - start).append("像素）\"}");
                start = -1;
            }
        }
        return "{\"words_result_num\":" + n + ",\"words_result\":[" + lines + "]}";
    }

    /** Posterised (four levels a channel) for the anime portrait, else contrast-stretched. */
    private static BufferedImage process(BufferedImage img, boolean posterise) {
        int lo = 255, hi = 0;
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) {
            int rgb = img.getRGB(x, y);
            for (int s = 0; s <= 16; s += 8) {
                lo = Math.min(lo, (rgb >> s) & 255);
                hi = Math.max(hi, (rgb >> s) & 255);
            }
        }
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) {
            int rgb = img.getRGB(x, y), v = 0;
            for (int s = 0; s <= 16; s += 8) {
                int c = (rgb >> s) & 255;
                c = posterise ? Math.min(255, (c / 64) * 85) : (c - lo) * 255 / Math.max(1, hi - lo);
                v |= c << s;
            }
            out.setRGB(x, y, v);
        }
        return out;
    }

    private static String png(BufferedImage img) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return Base64.getEncoder().encodeToString(o.toByteArray());
    }
}
