/*
 * Upload credentials read from JSON: the access key id, secret access key, service id, session
 * token and upload host.
 */
package com.ss.android.ugc.aweme.socialavatar.network.socialavatar;

import app.ui.JsonField;

public final class SocialAvatarXAuthConfig {
    public static final int $stable = 0;
    @JsonField("access_key_id")
    public final String accessKeyId;
    @JsonField("secret_access_key")
    public final String secretAccessKey;
    @JsonField("service_id")
    public final String serviceId;
    @JsonField("session_token")
    public final String sessionToken;
    @JsonField("upload_host")
    public final String uploadHost;

    /**
     * Takes its values by position, and since all five are Strings, passing two of them in the
     * wrong order still compiles.
     */
    public SocialAvatarXAuthConfig(String accessKeyId, String secretAccessKey, String serviceId, String sessionToken, String uploadHost) {
        this.accessKeyId = accessKeyId;
        this.secretAccessKey = secretAccessKey;
        this.serviceId = serviceId;
        this.sessionToken = sessionToken;
        this.uploadHost = uploadHost;
    }
}
