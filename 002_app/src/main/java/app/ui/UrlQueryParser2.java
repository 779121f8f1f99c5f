/*
 * Turns the query string of a URL into a map from parameter name to value, returning an empty map
 * when there are no parameters or when parsing throws.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UrlQueryParser2 {

    public static final UrlQueryParser2 INSTANCE = new UrlQueryParser2();

     public UrlQueryParser2() {}

    public static Map parseQueryParams(String urlString) {
        Object parseResult;
        try {
            Uri uriObj = UriProtector.parse(urlString);
            Set queryParamNames = UriProtector.getQueryParameterNames(uriObj);

            if (queryParamNames.isEmpty()) {
                return MapUtils2.emptyMap();
            }
            // LinkedHashMap keeps the order in which the names are iterated; each name appears
            // once because the names come as a set.
            Map resultMap = new LinkedHashMap(queryParamNames.size());
            parseResult = resultMap;
            Iterator iterator = queryParamNames.iterator();
            while (iterator.hasNext()) {
                String paramName = (String) iterator.next();
                String paramValue =
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                uriObj, paramName);
                // Names whose value lookup returns null are left out of the map.
                if (paramValue != null) {
                    resultMap.put(paramName, paramValue);
                }
            }
            Result2.constructor_impl(parseResult);
        } catch (Throwable exception) {
            parseResult = new ResultFailure(exception);
            Result2.constructor_impl(parseResult);
        }

        Map fallback = MapUtils2.emptyMap();
        // A failure wrapper stored by the catch block selects the empty fallback; otherwise the
        // filled map is returned.
        Object finalResult = Result2.isFailure_impl(parseResult) ? fallback : parseResult;
        return (Map) finalResult;
    }
}
