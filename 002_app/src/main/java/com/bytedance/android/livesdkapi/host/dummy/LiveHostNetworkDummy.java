/*
 * Satisfies the host network contract without doing any networking: request builders, Retrofit
 * getters, the WebSocket manager and the dual-device signal manager yield null, host and domain
 * getters yield empty strings, and registration and observer methods do nothing. No fields are
 * kept, so no state is shared and calls need no particular order. Two methods return real objects
 * instead: the feed-features interceptor, built by a factory from this instance, and a fresh
 * DummyWsChannel per WebSocket channel request.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import helpers.ApiCall;
import helpers.ApiResponse;
import helpers.DualDeviceSignalManager;
import helpers.DummyWsChannel;
import helpers.FeedFeaturesInterceptorFactory;
import app.ui.Interceptor;
import app.ui.LiveHostWsManager;
import helpers.NetworkParam;
import app.ui.NetworkQuality;
import app.ui.NetworkStatusCallback;
import app.ui.RetrofitCall;
import helpers.WsChannel;
import helpers.WsListener;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.android.livesdkapi.host.LiveDispatchConfig;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dummy implementation of IHostNetwork with all methods returning empty values or no-ops.
 */
public class LiveHostNetworkDummy implements IHostNetwork {
    @Override
    public final void onInit() {
    }

    /**
     * Both third-party request methods return null rather than a call object, so callers must
     * null-check before executing or enqueueing.
     */
    @Override
    public final RetrofitCall<TypedInput> do3rdPartGet(String url, Map<String, String> headers) {
        return null;
    }

    @Override
    public final RetrofitCall<TypedInput> do3rdPartPost(String url, Map<String, String> headers, String contentType, byte[] body) {
        return null;
    }

    @Override
    public final ApiCall<ApiResponse> downloadFile(boolean addCommonParams, int requestType, String url, List<NetworkParam> params, Object extra) {
        return null;
    }

    /**
     * Returns an empty string instead of null, so a caller reading the body sees no content rather
     * than a null reference.
     */
    @Override
    public final String executeGet(String url) {
        return "";
    }

    @Override
    public final ApiCall<ApiResponse> get(String url, List<NetworkParam> params, Object extra) {
        return null;
    }

    @Override
    public final String getApiHost() {
        return "";
    }

    /**
     * A new HashMap is built on each call, so a caller that adds params to it changes nothing seen
     * by later calls.
     */
    @Override
    public final Map<String, String> getCommonParams() {
        return new HashMap<>();
    }

    @Override
    public final Retrofit getCustomHostRetrofit(String domain) {
        return null;
    }

    @Override
    public final String getHostDomain() {
        return "";
    }

    @Override
    public final String getHostWebSocketDomain() {
        return "";
    }

    @Override
    public final LiveHostWsManager getLiveHostWsManager() {
        return null;
    }

    @Override
    public final Retrofit getLiveRetrofit(boolean flag) {
        return null;
    }

    @Override
    public final String getKYCHostDomain() {
        return "";
    }

    @Override
    public final Retrofit getKYCRetrofit() {
        return null;
    }

    @Override
    public final Retrofit getHostRetrofit() {
        return null;
    }

    @Override
    public final Retrofit getHostRetrofitWithApiHost(String apiHost) {
        return null;
    }

    /**
     * Returns the fixed value -1 on every call, whatever the device's connectivity.
     */
    @Override
    public final int getNetworkState() {
        return -1;
    }

    @Override
    public final NetworkQuality getTTNetworkStatus() {
        return NetworkQuality.NOT_AVAILABLE;
    }

    @Override
    public final Interceptor getFeedFeaturesUpdateInterceptor() {
        // Passes this stub to the factory as the host, so host calls the interceptor makes are
        // answered by the methods of this class.
        return FeedFeaturesInterceptorFactory.create(this);
    }

    @Override
    public final boolean isWsConnected() {
        return false;
    }

    @Override
    public final void minorModeInterceptMonitor(String from) {
    }

    /**
     * The observer is neither stored nor notified, so it never fires, and
     * removeNetworkChangeObserver has nothing to remove.
     */
    @Override
    public final void observerNetworkChange(NetworkStatusCallback observer) {
    }

    @Override
    public final ApiCall<ApiResponse> post(String url, List<NetworkParam> params, String contentType, byte[] byteArray, Object any) {
        return null;
    }

    /**
     * Both registerHostWS overloads and unRegisterHostWS ignore their arguments and track nothing,
     * so unregistering without registering changes nothing.
     */
    @Override
    public final void registerHostWS() {
    }

    @Override
    public final void removeNetworkChangeObserver(NetworkStatusCallback observer) {
    }

    @Override
    public final void unRegisterHostWS(int wsType, int priority, WsListener listener) {
    }

    @Override
    public final void syncShareCookieToTarget() {
    }

    @Override
    public final ApiCall<ApiResponse> uploadFile(int requestType, String fileName, List<NetworkParam> params, String contentType, byte[] byteArray, long offset, String key) {
        return null;
    }

    @Override
    public final WsChannel registerWsChannel(Context context, String url, Map<String, String> params, WsListener wsListener) {
        // Returns a new DummyWsChannel per call instead of null. The context, URL, params and
        // listener are all ignored, so the listener is never attached here.
        return new DummyWsChannel();
    }

    @Override
    public final DualDeviceSignalManager generateDualDeviceSignalManager() {
        return null;
    }

    @Override
    public final void registerHostWS(int wsType, int priority, WsListener wsListener) {
    }

    @Override
    public final void registerNetworkControl(String feature, LiveDispatchConfig liveDispatchConfig) {
    }

    @Override
    public final void unRegisterNetworkControl(String feature) {
    }
}
