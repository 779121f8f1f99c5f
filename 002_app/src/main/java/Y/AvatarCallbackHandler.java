/*
 * Callback consumers for avatar fetch and report requests, each bound to one avatar id. accept
 * routes the incoming value by type. Type 0 expects an ApiResponse and caches a successful avatar
 * under the id, and type 1 expects a Throwable and logs the fetch error. Types 2 and 3 log report
 * success or failure, and the success path also shows a toast. Every path wraps its work in
 * matching trace begin and end calls that carry a fixed label.
 */
package Y;

import app.ui.ApiResponse;
import app.ui.AvatarTaskManager;
import common.LiveLogger;
import app.ui.ResponseChecker;
import common.StringBuilderUtils;
import app.ui.ToastUtils;
import common.TraceLogger;
import common.ValueConsumer;

import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarGetResp;

import webcast.data.multi_guest_social_data.Avatar;

public class AvatarCallbackHandler implements ValueConsumer {
    // Selects which of the merged callbacks this instance performs
    public final int type;
    /**
     * Avatar id used as the cache key and in every log message.
     */
    public long id;

    public AvatarCallbackHandler(long j, int i) {
        this.type = i;
        this.id = j;
    }

    public static void cacheAvatar(AvatarCallbackHandler avatarCallbackHandler, Object obj) {
        TraceLogger.begin("AvatarDataManager@42e9.get$2");
        ApiResponse apiResponse = (ApiResponse) obj;
        // A failed response, or a successful one without an avatar, leaves the cache untouched.
        if (ResponseChecker.isSuccess(apiResponse)) {
            Avatar avatar = ((AvatarGetResp.ResponseData) apiResponse.data).avatar;
            if (avatar != null) {
                Long valueOf = avatarCallbackHandler.id;
                // The id is boxed to a Long so it can serve as the cache key.
                AvatarTaskManager.avatars.put(valueOf, avatar);
            }
        }
        TraceLogger.end("AvatarDataManager@42e9.get$2");
    }

    public static void logAvatarError(AvatarCallbackHandler avatarCallbackHandler, Object obj) {
        TraceLogger.begin("MultiGuestAvatarIntroFragment@b119.onViewCreated$4$2");
        Throwable th = (Throwable) obj;
        // Only the throwable's message is logged. For example, id 7 with the message timeout gives
        // get avatar id:7 error:timeout.
        LiveLogger.error("MultiGuestAvatarIntroFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("get avatar id:").append(avatarCallbackHandler.id).append(" error:").append(th.getMessage())));
        TraceLogger.end("MultiGuestAvatarIntroFragment@b119.onViewCreated$4$2");
    }

    public static void logReportSuccess(AvatarCallbackHandler avatarCallbackHandler, Object obj) {
        TraceLogger.begin("MultiGuestAvatarIntroFragment@b119.showReportDialog$2$1$1");
        LiveLogger.info("MultiGuestAvatarIntroFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("report id:").append(avatarCallbackHandler.id).append(" success")));
        // Only the success path shows a toast; failure is only logged.
        ToastUtils.show(2131854665);
        TraceLogger.end("MultiGuestAvatarIntroFragment@b119.showReportDialog$2$1$1");
    }

    /**
     * The incoming value is ignored, and only the id goes into the log.
     */
    public static void logReportFailure(AvatarCallbackHandler avatarCallbackHandler, Object obj) {
        TraceLogger.begin("MultiGuestAvatarIntroFragment@b119.showReportDialog$2$1$2");
        LiveLogger.error("MultiGuestAvatarIntroFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("report id:").append(avatarCallbackHandler.id).append(" failed")));
        TraceLogger.end("MultiGuestAvatarIntroFragment@b119.showReportDialog$2$1$2");
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                cacheAvatar(this, obj);
                return;
            case 1:
                logAvatarError(this, obj);
                return;
            case 2:
                logReportSuccess(this, obj);
                return;
            case 3:
                logReportFailure(this, obj);
                return;
            default:
                return;
        }
    }
}
