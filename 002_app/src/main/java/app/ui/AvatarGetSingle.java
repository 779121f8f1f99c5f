/*
 * Emits, as a single success, a locally built response that wraps the avatar given at
 * construction, with status code 0. subscribe makes no request and never signals an error.
 */
package app.ui;

import X._0Kl6;

import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarGetResp;
import com.bytedance.android.live.network.response.BaseResponse;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarGetSingle<T> implements GiftQuerySource {
    public final Avatar avatar;

    public AvatarGetSingle(Avatar avatar) {
        this.avatar = avatar;
    }

    @Override
    public final void subscribe(_0Kl6 emitter) {
        Avatar avatar = this.avatar;
        BaseResponse response = new ApiResponse<>();
        // Status 0 and the wrapped avatar are the only fields set on the response.
        response.statusCode = 0;
        AvatarGetResp.ResponseData data = new AvatarGetResp.ResponseData();
        data.avatar = avatar;
        response.data = data;

        emitter.onSuccess(response);
    }
}
