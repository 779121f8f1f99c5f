package helpers;

import app.ui.HttpHeader2;
import app.ui.RequestOptions;
import app.ui.RetrofitCall;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

/**
 * Makes the network services of one server. Each method of a service returns a RetrofitCall
 * built from its arguments by their types: the String is the path, the TypedOutput the body, the
 * List the headers, the Map the url parameters and the RequestOptions the timeouts.
 */
public final class RetrofitFactory {
    private final String baseUrl;

    private RetrofitFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static RetrofitFactory forUrl(String baseUrl) {
        return new RetrofitFactory(baseUrl);
    }

    @SuppressWarnings("unchecked")
    public <T> T createService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            String path = null;
            TypedOutput body = null;
            List<HttpHeader2> headers = null;
            Map<String, String> params = null;
            RequestOptions options = null;
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof String) {
                    path = (String) arg;
                } else if (arg instanceof TypedOutput) {
                    body = (TypedOutput) arg;
                } else if (arg instanceof List) {
                    headers = (List<HttpHeader2>) arg;
                } else if (arg instanceof Map) {
                    params = (Map<String, String>) arg;
                } else if (arg instanceof RequestOptions) {
                    options = (RequestOptions) arg;
                }
            }
            return new RetrofitCall(baseUrl, path, body, headers, params, options);
        });
    }
}
