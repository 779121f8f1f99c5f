/*
 * Sends GET and POST requests through a NetApiService built on a client cached per base URL. Each
 * request splits the full url into base and path with UrlQueryParser.splitUrl, gets or creates the
 * client for that base through getClient, runs the call, and wraps a successful body in a
 * NetResponse as an open stream plus its length. Any exception is logged under "cke_net"; both
 * that case and a non-successful response return a NetResponse marked false with length 0.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.retrofit2.mime.TypedInput;
import com.ss.android.ugc.aweme.effectcreator.net.NetApiService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class CkeNetClient implements NetworkClient {
    /**
     * Built clients keyed by base URL; getClient fills it on first use and nothing removes
     * entries.
     */
    public final HashMap<String, ApiCreator> clients = new HashMap<>();

    /**
     * The first request for a base URL builds a client through the IRetrofitFactory service and
     * stores it; later requests with the same base URL reuse that client.
     */
    public final ApiCreator getClient(String baseUrl) {
        ApiCreator client = clients.get(baseUrl);
        if (client == null) {
            RetrofitBuilder builder = ((IRetrofitFactory) ServiceManager.get().getService(IRetrofitFactory.class)).createBuilder(baseUrl);
            builder.setMode(0);
            client = builder.build();
            clients.put(baseUrl, client);
        }
        return client;
    }

    @Override
    public final NetResponse doGet(String url, Map header) {
        InputStream in = null;
        try {
            final Pair<String, String> baseUrlAndUrlPath = UrlQueryParser.splitUrl(url, header);
            final String baseUrl = baseUrlAndUrlPath.first;
            final String urlPath = baseUrlAndUrlPath.second;
            final NetApiService service = (NetApiService) getClient(baseUrl).create(NetApiService.class);
            final ResponseWrapper response = service.doGet(false, Integer.MAX_VALUE, urlPath, header, null).execute();
            if (response.isSuccessful()) {
                in = ((TypedInput) response.body).in();
                return new NetResponse(true, in, ((TypedInput) response.body).length());
            }
        } catch (Exception e) {
            Logger11.logException("cke_net", e);
        }
        // in is usually null here, but if length() throws after the stream was opened, the failure
        // response still carries that stream.
        return new NetResponse(false, in, 0L);
    }

    @Override
    public final NetResponse doPost(String url, Map header, Map body) {
        InputStream in = null;
        try {
            final Pair<String, String> baseUrlAndUrlPath = UrlQueryParser.splitUrl(url, header);
            final String baseUrl = baseUrlAndUrlPath.first;
            final String urlPath = baseUrlAndUrlPath.second;
            final NetApiService service = (NetApiService) getClient(baseUrl).create(NetApiService.class);
            final ResponseWrapper response = service.doPost(false, Integer.MAX_VALUE, urlPath, header, body, null).execute();
            if (response.isSuccessful()) {
                in = ((TypedInput) response.body).in();
                return new NetResponse(true, in, ((TypedInput) response.body).length());
            }
        } catch (Exception e) {
            Logger11.logException("cke_net", e);
        }
        return new NetResponse(false, in, 0L);
    }
}
