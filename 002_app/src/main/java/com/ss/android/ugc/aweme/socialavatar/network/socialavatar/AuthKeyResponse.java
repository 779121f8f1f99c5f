/*
 * Response wrapper whose only field, read from social_avatar_auth_config, carries the upload
 * credentials and host.
 */
package com.ss.android.ugc.aweme.socialavatar.network.socialavatar;

import app.ui.JsonField;

public final class AuthKeyResponse {
    public static final int $stable = 0;
    @JsonField("social_avatar_auth_config")
    public final SocialAvatarXAuthConfig socialAvatarXAuthConfig;

    public AuthKeyResponse(SocialAvatarXAuthConfig socialAvatarXAuthConfig) {
        this.socialAvatarXAuthConfig = socialAvatarXAuthConfig;
    }
}
