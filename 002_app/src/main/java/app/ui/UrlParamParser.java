/*
 * Turns a URL-encoded JSON object into a String-to-String map. It percent-decodes the input and
 * parses it with Gson. It then copies the result into an ordered map with null values replaced by
 * "". Any failure yields an empty map.
 */
package app.ui;

import android.net.Uri;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlParamParser {

    // 默认标志
    public static final int DEFAULT_FLAG = 0;

    /**
     * 解析经过URL编码的JSON参数
     * @param url 待解析的字符串
     * @return 解析后的参数Map，失败时为空Map
     */
    public static Map<String, String> parseParams(String url) {
        // 解码URL
        String decoded = Uri.decode(url);
        // Malformed JSON throws inside the try. Empty input makes fromJson return null, so
        // obj.size() throws; both cases end in the empty map.
        try {
            // 判断解码后的URL是否为空
            if (decoded == null) return MapUtils2.emptyMap();

            // 解析参数为Map
            Map<String, String> obj = (Map) new Gson().fromJson(decoded, new StringMapTypeToken2().getType());

            // 创建结果Map
            LinkedHashMap<String, String> result = new LinkedHashMap(MapUtils.mapCapacity(obj.size()));

            // 遍历参数Map，空值替换为空字符串
            Iterator<Map.Entry<String, String>> iterator = obj.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                // For example, {"a":null,"b":"x"} becomes {a="", b=x}, keeping the iteration order
                // of Gson's map.
                result.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
            }

            return result;
        } catch (Exception e) {
            // 异常处理
            return MapUtils2.emptyMap();
        }
    }
}
