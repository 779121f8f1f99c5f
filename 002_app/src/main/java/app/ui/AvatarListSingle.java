/*
 * Replays the avatar list cached in AvatarTaskManager.cachedData as a successful response with
 * status code 0.
 */
package app.ui;

import X._0Kl6;

import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarListResp;
import com.bytedance.android.live.network.response.BaseResponse;

public final class AvatarListSingle<T> implements GiftQuerySource {
    public static final  AvatarListSingle INSTANCE = new AvatarListSingle();

    @Override
    public final void subscribe(_0Kl6 emitter) {
        AvatarListResp.ResponseData responseData = AvatarTaskManager.cachedData;
        // When nothing is cached the emitter is never called, so a subscriber neither succeeds nor
        // fails.
        if (responseData != null) {
            BaseResponse response = new ApiResponse<>();
            response.data = responseData;
            response.statusCode = 0;
            emitter.onSuccess(response);
        }
    }
}
