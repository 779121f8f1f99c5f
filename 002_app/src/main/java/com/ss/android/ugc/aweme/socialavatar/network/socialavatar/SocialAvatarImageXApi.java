/*
 * Fetches the upload auth key, with the purpose fixed in the path as a query string, and delivers
 * an AuthKeyResponse.
 */
package com.ss.android.ugc.aweme.socialavatar.network.socialavatar;

import app.ui.SuspendCallback;
import app.ui.GetRequest2;

public interface SocialAvatarImageXApi {
    @GetRequest2("/aweme/v1/upload/authkey/?purpose=social_avatar")
    Object getImageXAuthKey(SuspendCallback<? super AuthKeyResponse> continuation);
}
