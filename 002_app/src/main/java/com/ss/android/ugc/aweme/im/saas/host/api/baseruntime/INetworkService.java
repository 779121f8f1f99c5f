/*
 * Declares the network contract for IM: building Retrofit clients and typed API proxies, reading
 * the API host and connection state, showing a network-status dialog, and adding or removing
 * network listeners.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime;

import app.ui.ApiCreator;
import common.NetworkListener;
import app.ui.NetworkServiceHolder;
import common.NetworkStateInfo;
import common.SharePanelNetworkState;

import android.app.Activity;

import com.bytedance.retrofit2.Retrofit;

public interface INetworkService {

    NetworkServiceHolder instance = NetworkServiceHolder.INSTANCE;
    Retrofit buildRetrofit(ApiCreator apiCreator);
    <T> T createApi(Class<T> apiClass);
    void addNetworkListener(NetworkListener networkListener);
    void showNetworkStatusDialog(Activity activity, SharePanelNetworkState networkState, String channelType);
    Object getApiProxy(Class api, String host);
    boolean isNetworkConnected();
    void removeNetworkListener(NetworkListener networkListener);
    ApiCreator createRetrofit(String apiHost, boolean interceptor);
    String getApiHost();
    NetworkStateInfo getNetworkState();
    SharePanelNetworkState getNetworkStateForSharePanel();
    int getNqeNetworkLevel();
    boolean isNetworkAvailable();

}
