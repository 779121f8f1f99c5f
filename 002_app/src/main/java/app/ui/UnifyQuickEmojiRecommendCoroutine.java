/*
 * Coroutine body that reports one recommendation result through the event sender it was given, not
 * a globally looked-up tracker. Each launch gets a fresh instance from create with the same
 * values. invokeSuspend builds a string map and sends a single event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.quickchat.mob.UnifyQuickEmojiAnalytics$trackRecommendResult$1", f = "UnifyQuickEmojiAnalytics.kt", l = {}, m = "invokeSuspend")
public final class UnifyQuickEmojiRecommendCoroutine extends SuspendLambda implements Function2 {
    // Injected sender; it must be non-null since sendEvent is called on it unconditionally.
    public final EventSender eventSender;
    public final boolean success;
    public final int stickerCount;
    public final boolean isFallback;
    public final String groupId;

    public UnifyQuickEmojiRecommendCoroutine(EventSender eventSender, boolean z, int i, boolean z2, String str, Continuation<? super UnifyQuickEmojiRecommendCoroutine> continuation) {
        this.eventSender = eventSender;
        this.success = z;
        this.stickerCount = i;
        this.isFallback = z2;
        this.groupId = str;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UnifyQuickEmojiRecommendCoroutine(this.eventSender, this.success, this.stickerCount, this.isFallback, this.groupId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("UnifyQuickEmojiAnalytics@da92.trackRecommendResult$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume rethrows here, so no event is sent.
        ResultUtils.throwOnFailure(obj);
        ParamMap2<String, String> paramMap2 = new ParamMap2<>();
        // Booleans become "1" or "0"; for example success true, isFallback false and 3 stickers
        // give success "1", is_fallback "0" and sticker_count "3".
        paramMap2.put("success", this.success ? "1" : "0");
        paramMap2.put("sticker_count", String.valueOf(this.stickerCount));
        paramMap2.put("is_fallback", this.isFallback ? "1" : "0");
        // groupId is put as given, null included.
        paramMap2.put("group_id", this.groupId);
        this.eventSender.sendEvent("story_reply_sa_recommend_result", MapUtils.toMap(paramMap2));
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("UnifyQuickEmojiAnalytics@da92.trackRecommendResult$1");
        return unit;
    }
}
