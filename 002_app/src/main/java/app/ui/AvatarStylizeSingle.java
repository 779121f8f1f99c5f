/*
 * Emits a fixed successful response whose stylize data carries task id 0, building it locally on
 * each subscribe.
 */
package app.ui;

import X._0Kl6;

import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarStylizeResp;
import com.bytedance.android.live.network.response.BaseResponse;

final public class AvatarStylizeSingle<T> implements GiftQuerySource {
    public static final AvatarStylizeSingle INSTANCE = new AvatarStylizeSingle();

    @Override
    public final void subscribe(_0Kl6 emitter) {
        BaseResponse response = new ApiResponse<>();
        response.statusCode = 0;
        AvatarStylizeResp.ResponseData data = new AvatarStylizeResp.ResponseData();
        // Every subscriber gets a new response object holding the same values.
        data.taskId = 0L;
        response.data = data;
        emitter.onSuccess(response);
    }
}
