/*
 * Carries the parameters of one login-sync request and turns them into an auth URL. openAuthUrl
 * parses redirectUrl and appends the given port, the Base64 of the nonce's UTF-8 bytes and a
 * client_id. It stores the result in the static authUri and then launches an intent built from
 * context. Both statics are shared by all instances, so the service can find the running handler
 * and read the port back from authUri after it rewrites this object's fields. The nested classes
 * map error_code, nonce and token to JSON.
 */
package com.ss.android.ugc.aweme.account.otl;

import app.ui.Base64Encoder;
import app.ui.IntentLauncher2;
import app.JsonField;
import app.ui.LoginSyncRequestHandler;
import app.ViewUtils;

import android.content.Context;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.text.Charsets;

public final class LoginSyncLocalServer {

    /**
     * Static, so it outlives any one instance; LoginSyncService sets it when it starts a handler
     * and clears it in onDestroy.
     */
    public static volatile LoginSyncRequestHandler activeServer;

    /**
     * Rewritten on every openAuthUrl call; its port query parameter is what the service reads back
     * when reusing a running server.
     */
    public static volatile Uri authUri;

    public final Context context;
    /**
     * Volatile because LoginSyncService overwrites these five values on an existing instance when
     * it reuses the server.
     */
    public volatile String redirectUrl;
    public volatile String token;
    public volatile String nonce;
    public volatile String startUrl;
    public volatile String targetUrl;

    // Builds the auth URL pointing back to the local server's port and launches it
    public final void openAuthUrl(final String port) {
        final Uri redirectUri = UriProtector.parse(redirectUrl);
        authUri = redirectUri
                .buildUpon()
                .appendQueryParameter("port", port)
                .appendQueryParameter(
                        "nonce",
                        Base64Encoder.encode(nonce.getBytes(Charsets.UTF_8))
                )
                .appendQueryParameter(
                        "client_id", "YOUR_CLIENT_ID"
                )
                .build();
        IntentLauncher2.launch(
                ViewUtils.createIntent(context)
        );
    }

    public LoginSyncLocalServer(final Context context, final String redirectUrl,
            final String token, final String nonce, final String startUrl,
            final String targetUrl) {
        this.context = context;
        this.redirectUrl = redirectUrl;
        this.token = token;
        this.nonce = nonce;
        this.startUrl = startUrl;
        this.targetUrl = targetUrl;
    }

    public static final class ErrorResponse {
        @JsonField("error_code")
        public final String errorCode;

        public ErrorResponse() {
            // With no argument, errorCode falls back to "UNKNOWN" rather than null.
            this("UNKNOWN");
        }

        public ErrorResponse(final String errorCode) {
            this.errorCode = errorCode;
        }
    }

    public static final class SuccessResponse {
        @JsonField("nonce")
        public final String nonce;
        @JsonField("token")
        public final String token;

        public SuccessResponse() {
            // With no arguments, both fields are empty strings rather than null.
            this("", "");
        }

        public SuccessResponse(final String nonce, final String token) {
            this.nonce = nonce;
            this.token = token;
        }
    }

}
