/*
 * Retrofit-style service with one POST method that takes a compression flag, path, body, headers,
 * URL parameters and request options.
 */
package fake.com.bytedance.ttc2pa.utils;

import app.ui.RetrofitCall;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

public interface IC2paNetworkApi {

    RetrofitCall postBody(boolean mustSS, String url, TypedOutput body, List headers, Map urlParams, Object timeout);
}
