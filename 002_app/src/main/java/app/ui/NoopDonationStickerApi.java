/*
 * Donation sticker API whose calls never reach a server: both methods ignore every argument and
 * return a call already failed with a new SessionUnavailableException, so callers always take
 * their error path.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.DonationStickerApi;
import com.bytedance.android.livesdk.chatroom.api.SessionCreationReq;
import com.bytedance.android.livesdkapi.depend.model.live.DonationTokenModel;

import java.util.Map;

public final class NoopDonationStickerApi implements DonationStickerApi {
    @Override
    public final ApiCall<DonationTokenModel> createDonateSession(String str, SessionCreationReq sessionCreationReq) {
        return ApiCall.error(new SessionUnavailableException());
    }

    @Override
    public final ApiCall<ApiResponse<Object>> setDecoration(long j, int i, Map<String, String> map) {
        return ApiCall.error(new SessionUnavailableException());
    }
}
