/*
 * Supplies the C2PA SDK with the application context, an HTTP GET bridge, a logcat monitor and the
 * signing endpoints. A GET becomes a RetrofitCall with the given headers and one timeout for both
 * connect and read. Every outcome, including an exception, comes back as a TtC2paNetworkResponse.
 * Remote signing hands the bytes to HttpRequestCall.doPost with an octet-stream content type and a
 * ten-second timeout. Each endpoint is read from c2pa_settings at the time of the call, so each
 * getter returns the currently stored value.
 */
package com.ss.android.ugc.aweme.aigc;

import app.ui.AppContextHolder2;
import app.ui.HttpHeader2;
import app.ui.RequestOptions;
import app.ui.ResponseWrapper;
import app.ui.RetrofitCall;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.retrofit2.mime.TypedByteArray;

import fake.com.bytedance.ttc2pa.ITTC2PADepend;
import fake.com.bytedance.ttc2pa.TtC2paNetworkResponse;
import fake.com.bytedance.ttc2pa.utils.HttpRequestCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import online.lihon.tiktok.R;

/**
 * What the C2PA SDK takes from the app: its context, the network, the monitor, and the signing
 * hosts. The hosts are settings (preferences "c2pa_settings": cert_url, sign_url, tsa_host), by
 * default the app's string resources.
 */
public final class C2PADepend implements ITTC2PADepend {
    public static final String SETTINGS = "c2pa_settings";
    private static final String TAG = "C2PA";
    /**
     * Ten seconds, passed as the timeout of onRemoteSign's request.
     */
    private static final long SIGN_TIMEOUT_MS = 10_000L;

    @Override
    public Context getContext() {
        return AppContextHolder2.application;
    }

    @Override
    public ScheduledExecutorService getIoExecutor() {
        return ITTC2PADepend.DefaultImpls.getIoExecutor(this);
    }

    @Override
    public TtC2paNetworkResponse onHttpGetRequest(String url, Map headers, long timeout) {
        List<HttpHeader2> httpHeaders = new ArrayList<>();
        for (Object header : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) header;
            httpHeaders.add(new HttpHeader2((String) entry.getKey(), (String) entry.getValue()));
        }
        RequestOptions options = new RequestOptions();
        options.connectTimeout = timeout;
        options.readTimeout = timeout;
        try {
            ResponseWrapper response = new RetrofitCall(url, null, null, httpHeaders, null, options).execute();
            TypedByteArray body = (TypedByteArray) response.body;
            // A null status message becomes an empty string, so the response never carries null
            // text.
            String message = response.raw.statusMessage == null ? "" : response.raw.statusMessage;
            return new TtC2paNetworkResponse(response.raw.status, message, body.mimeType(), body.getBytes());
        } catch (Exception e) {
            // Any failure becomes status -1 with the exception in the message and an empty body,
            // so the SDK always gets a response object. This covers a network error, a null body,
            // or a body that is not a TypedByteArray.
            return new TtC2paNetworkResponse(-1L, "network request error, e:" + e, "", new byte[0]);
        }
    }

    @Override
    public void monitorLogSend(String event, String data) {
        Log.i(TAG, event + " " + data);
    }

    @Override
    public TtC2paNetworkResponse onRemoteSign(byte[] bytes) {
        return HttpRequestCall.INSTANCE.doPost(setting("sign_url", R.string.c2pa_sign_url),
                Collections.singletonMap("Content-Type", "application/octet-stream"), bytes, SIGN_TIMEOUT_MS, false);
    }

    @Override
    public String getRemoteCertDownloadURL() {
        return setting("cert_url", R.string.c2pa_cert_url);
    }

    @Override
    public String getTimeStampRequestHost() {
        return setting("tsa_host", R.string.c2pa_tsa_host);
    }

    @Override
    public boolean enableDebug() {
        return ITTC2PADepend.DefaultImpls.enableDebug(this);
    }

    @Override
    public long getCertFailRetryIntervalSeconds() {
        return ITTC2PADepend.DefaultImpls.getCertFailRetryIntervalSeconds(this);
    }

    /**
     * The string resource is only the default: a stored value wins, even an empty one.
     */
    private String setting(String key, int defaultRes) {
        Context context = getContext();
        SharedPreferences settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return settings.getString(key, context.getString(defaultRes));
    }
}
