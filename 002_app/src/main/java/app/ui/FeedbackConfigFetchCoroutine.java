/*
 * Coroutine body that requests the bot feedback config from the API. It persists the response as
 * JSON in a key-value repository and keeps it in FeedbackConfigCache.config. A null response or
 * any exception during the request ends the body with Unit and leaves both caches untouched.
 * invoke builds a new instance and runs it directly.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.smartreply.impl.api.IMSmartReplyFeedbackAPI;
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.BotFeedbackConfigResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackConfigManager$getFeedbackReason$2", f = "FeedbackConfigManager.kt", l = {}, m = "invokeSuspend")
public final class FeedbackConfigFetchCoroutine extends SuspendLambda implements Function2 {
    public FeedbackConfigFetchCoroutine(Continuation<? super FeedbackConfigFetchCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FeedbackConfigFetchCoroutine((Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke bypasses create and ignores its first argument, starting a fresh instance on each
        // call.
        return new FeedbackConfigFetchCoroutine((Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("FeedbackConfigManager@cef3.getFeedbackReason$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // Fetches the feedback config and caches it when the status code is missing or zero.
        fetch: {
            BotFeedbackConfigResponse response;
            try {
                IMSmartReplyFeedbackAPI.Companion.getClass();
                response = (BotFeedbackConfigResponse) FeedbackApiProvider.getApi().feedbackConfig().get();
                if (response == null) {
                    break fetch;
                }
            } catch (Exception e) {
                break fetch;
            }
            Integer statusCode = response.statusCode;
            // A non-zero code, for example 1, leaves both the stored JSON and the in-memory config
            // as they were.
            if (statusCode == null || statusCode.intValue() == 0) {
                // Failures in serialising or storing are ignored, and control then moves on to the
                // in-memory update.
                try {
                    String json = JsonUtils.toJson(response, false);
                    (FeedbackConfigCache.repo = Keva.getRepo("im_ai_feedback_config_keva")).storeString("config", json);
                } catch (Exception e) {
                }
                // This is set after the persistence attempt, whatever its outcome.
                FeedbackConfigCache.config = response;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("FeedbackConfigManager@cef3.getFeedbackReason$2");
        return unit;
    }
}
