/*
 * Sends POST requests over a Retrofit-style client and turns every outcome into a
 * TtC2paNetworkResponse, so callers get a value instead of an exception. doPost checks the URL,
 * builds timeouts and headers, splits the URL into base and path plus query parameters, runs the
 * call synchronously, then converts the reply. When no reply is obtained, failResponse marks the
 * result with status -1. onRemoteSign does no networking of its own and passes the request to the
 * dependency held by TTC2PA.
 */
package fake.com.bytedance.ttc2pa.utils;

import app.ui.CollectionUtils2;
import app.ui.StringUtils5;
import app.ui.HttpHeader2;
import app.ui.ResponseWrapper;
import app.ui.RequestOptions;
import app.ui.DefaultRequestOptions;
import app.ui.UrlQueryParser;
import helpers.ExpandableBuffer;
import app.ui.RetrofitCall;
import helpers.RetrofitFactory;

import android.util.Pair;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;

import fake.com.bytedance.ttc2pa.TTC2PA;
import fake.com.bytedance.ttc2pa.TtC2paNetworkCaller;
import fake.com.bytedance.ttc2pa.TtC2paNetworkResponse;
import fake.runtime.Intrinsics2;
import fake.util.BaseRequestHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HttpRequestCall implements TtC2paNetworkCaller {

    public static final HttpRequestCall INSTANCE = new HttpRequestCall();

    
    /**
     * On an unsuccessful response, the header and body reading are skipped, and the result keeps
     * only the status and message, with an empty content type and body.
     */
    private TtC2paNetworkResponse c2paResponseFromSsResponse(ResponseWrapper response) {
        String contentType = "";
        byte[] body = new byte[0];
        if (response.isSuccessful()) {
            if (!CollectionUtils2.isEmpty(response.raw.headers)) {
                for (HttpHeader2 header : (List<HttpHeader2>) (List) response.raw.headers) {
                    // Every header that passes isValidName with a non-empty value overwrites
                    // contentType, so the last matching header wins.
                    if (BaseRequestHandler.isValidName(header.key) && !StringUtils5.isEmpty(header.value)) {
                        contentType = header.value;
                        Intrinsics2.checkNotNullExpressionValue(contentType, "header.value");
                    }
                }
            }

            try {
                TypedInput typedInput = (TypedInput) response.body;

                // Sizes the buffer from the declared length; it still grows if more bytes arrive.
                ExpandableBuffer expandableBuffer = new ExpandableBuffer((int)typedInput.length());
                byte[] buffer = new byte[4096];
                int n;
                InputStream in = typedInput.in();

                // Reads in 4096-byte chunks until read returns 0 or -1; for a 5000-byte body that
                // is 4096 then 904 bytes.
                while ((n = in.read(buffer, 0, 4096)) > 0) {
                    expandableBuffer.write(buffer, n);
                }
                // Copies exactly the bytes read, so a 5000-byte stream yields a 5000-byte array
                // whatever the buffer's capacity.
                body = new byte[expandableBuffer.size];
                if (expandableBuffer.size > 0) {
                    System.arraycopy(expandableBuffer.data, 0, body, 0, expandableBuffer.size);
                }
                Intrinsics2.checkNotNullExpressionValue(body, "buffer.toByteArray()");
            } catch (Throwable e) {
                return new TtC2paNetworkResponse(
                        response.raw.status,
                        e.toString(),
                        contentType,
                        new byte[0]
                );
            }
        }

        return new TtC2paNetworkResponse(
                response.raw.status,
                StringUtils5.isEmpty(response.raw.statusMessage) ? "" : response.raw.statusMessage,
                contentType,
                body
        );
    }

    
    /**
     * Status -1 marks that no HTTP response exists, as opposed to a server error code.
     */
    private TtC2paNetworkResponse failResponse(String error) {
        return new TtC2paNetworkResponse(-1L, error, "", new byte[0]);
    }

    @Override
    public TtC2paNetworkResponse doPost(String url, Map headers, byte[] body, long timeoutMs, boolean requestCompress) {
        Intrinsics2.checkNotNullParameter(url, "url");
        Intrinsics2.checkNotNullParameter(headers, "headers");
        Intrinsics2.checkNotNullParameter(body, "body");

        // An empty URL is rejected before any client or options are built.
        if (StringUtils5.isEmpty(url)) {
            return failResponse("URL empty");
        }

        try {
            DefaultRequestOptions options = new DefaultRequestOptions();
            // A zero or negative timeout keeps the DefaultRequestOptions values; a positive one,
            // such as 5000, sets connect, read, write and total timeouts to 5000 ms each.
            if (timeoutMs > 0) {
                ((RequestOptions) (Object) options).connectTimeout = timeoutMs;
                ((RequestOptions) (Object) options).readTimeout = timeoutMs;
                ((RequestOptions) (Object) options).writeTimeout = timeoutMs;
                ((RequestOptions) (Object) options).totalTimeout = timeoutMs;
            }

            List<HttpHeader2> httpHeaders = new ArrayList<>();
            // Entries with an empty key or value are dropped; a non-String key or value throws a
            // ClassCastException that the outer catch turns into a failResponse.
            for (Map.Entry header : (Set<Map.Entry>) headers.entrySet()) {
                String key = (String) header.getKey();
                String value = (String) header.getValue();
                if (!StringUtils5.isEmpty(key) && !StringUtils5.isEmpty(value)) {
                    httpHeaders.add(new HttpHeader2(key, value));
                }
            }

            Map<String, String> params = new LinkedHashMap<>();
            // The pair's first part selects the Retrofit client and its second part is sent as the
            // request path, while params goes along as URL parameters.
            Pair<String, String> urlPair = UrlQueryParser.parse(url, params);
            IC2paNetworkApi api = (IC2paNetworkApi) RetrofitFactory.forUrl(urlPair.first).createService(IC2paNetworkApi.class);
            RetrofitCall call = api.postBody(
                    requestCompress,
                    urlPair.second,
                    new TypedByteArray("", body, new String[0]),
                    httpHeaders,
                    params,
                    options
            );
            // Blocks the calling thread until the call completes or fails.
            ResponseWrapper response = call.execute();
            Intrinsics2.checkNotNullExpressionValue(response, "call.execute()");
            return c2paResponseFromSsResponse(response);
        } catch (Throwable e) {
            return failResponse("network request error, e:" + e);
        }
    }

    @Override
    public TtC2paNetworkResponse onRemoteSign(byte[] requestBody) {
        Intrinsics2.checkNotNullParameter(requestBody, "requestBody");

        return TTC2PA.INSTANCE.getMTtC2paDepend$ttc2pa_release().onRemoteSign(requestBody);
    }
}
