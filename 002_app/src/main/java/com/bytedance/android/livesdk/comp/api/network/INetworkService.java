/*
 * Network service contract. Its GET, POST, upload and download builders each take a URL and a
 * NetworkParam list and return a RequestTask of NetworkResponse. It also exposes the Retrofit
 * instance with typed service factories, and the shared state every request draws on: common
 * params, headers, interceptors, class-keyed converters and adapters. Websocket channels are
 * registered through the same service.
 */
package com.bytedance.android.livesdk.comp.api.network;

import app.ui.NetworkHeader;
import app.ui.InterceptorItem;
import app.ui.RetrofitCall;
import app.ui.IBaseService;
import app.ui.RetryRequest;
import app.ui.ProtoAdapter2;
import app.ui.WsChannelListener;
import app.ui.RequestInterceptor;
import app.ui.HttpService;
import app.ui.NetworkListener;
import app.ui.WsChannel;
import app.ui.RequestTask;
import app.ui.NetworkParam;
import app.ui.NetworkResponse;

import android.content.Context;

import com.bytedance.android.live.network.ResponseInterceptorV2;
import com.bytedance.android.live.network.interceptors.InjectFeedFeatureInterceptor;
import com.bytedance.android.live.network.interceptors.NtpTimeInterceptor;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;
import java.util.Map;

public interface INetworkService extends IBaseService {
    /**
     * Same as the three-argument overload without the extraInfo object.
     */
    RequestTask<NetworkResponse> get(String url, List<? extends NetworkParam> params, Object extraInfo);

    RequestTask<NetworkResponse> get(String url, List<? extends NetworkParam> params);

    NtpTimeInterceptor getNtpTimeInterceptor();

    RequestTask<NetworkResponse> post(String url, List<? extends NetworkParam> params, String mimeType, byte[] body, Object extraInfo);

    void registerConverters(Map<Class<?>, ? extends ProtoAdapter2<?>> converters);

    void registerAdapters(Map<Class<?>, ? extends HttpService<?>> adapters);

    <T> HttpService<T> createHttpService(Class<T> clazz);

    <T> T createService(Class<T> clazz);

    <T> ProtoAdapter2<T> getConverter(Class<T> clazz);

    void initialize();

    <T> T getService(Class<T> clazz);

    void setNetworkListener(NetworkListener networkListener);

    <T> T createApi(Class<T> clazz);

    List<NetworkHeader> getHeaders(boolean enabled);

    /**
     * A raw Map with no type arguments, so its keys and values reach callers unchecked.
     */
    Map getExtraParams();

    void addInterceptor(RequestInterceptor requestInterceptor);

    /**
     * The wildcard RetryRequest lets any request and response pairing be asked about.
     */
    boolean shouldRetry(RetryRequest<?, ?> retryRequest);

    void removeInterceptor(RequestInterceptor requestInterceptor);

    /**
     * Unlike the other request methods, this takes explicit string headers instead of a
     * NetworkParam list and returns a RetrofitCall over raw TypedInput, so no response conversion
     * is declared.
     */
    RetrofitCall<TypedInput> do3rdPartPost(String url, Map<String, String> headers, String mimeType, byte[] body);

    RequestTask<NetworkResponse> uploadFile(int maxLength, String url, List<? extends NetworkParam> params, String mimeType, byte[] data, long length, String name);

    ResponseInterceptorV2 getResponseInterceptor();

    Retrofit getRetrofit();

    /**
     * Needs a Context, unlike the HTTP calls, and reports channel events through the given
     * listener.
     */
    WsChannel registerWsChannel(Context context, String url, Map<String, String> params, WsChannelListener wsChannelListener);

    Map<String, String> getCommonParams();

    String getHostDomain();

    /**
     * Shares the leading maxLength int with uploadFile; the boolean comes first here.
     */
    RequestTask<NetworkResponse> downloadFile(boolean enabled, int maxLength, String url, List<? extends NetworkParam> params, Object extraInfo);

    void setCommonParams(Map<String, String> commonParams);

    List<InterceptorItem> getInterceptors();

    InjectFeedFeatureInterceptor getFeedFeatureInterceptor();

    RequestTask<NetworkResponse> postBytes(String url, List<? extends NetworkParam> params, String mimeType, byte[] body);
}
