/*
 * Sends a BatchTnsRequest of image URIs to the batch moderation endpoint and delivers a
 * BatchTnsResponse through the callback.
 */
package com.ss.android.ugc.aweme.socialavatar.network.socialavatar;

import app.ui.SuspendCallback;
import app.ui.GetRequest2;
import app.ui.RequestBody2;

public interface SocialAvatarTnsApi {
    @GetRequest2("/tiktok/v1/social_avatar/generate/batch/moderate")
    Object batchModerateImage(@RequestBody2 BatchTnsRequest batchTnsRequest, SuspendCallback<? super BatchTnsResponse> continuation);
}
