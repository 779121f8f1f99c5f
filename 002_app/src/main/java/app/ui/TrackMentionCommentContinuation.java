/*
 * Coroutine body that sends the "click_mention_comment_message" event with six string fields
 * captured at construction. Each invoke builds a fresh instance through create, and the body puts
 * the fields into a ParamMap under fixed keys and sends it once. It does not suspend and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/* compiled from: IMShareCommentTemplateAnalytics.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.comment.IMShareCommentTemplateAnalytics$trackClickMentionCommentMessage$1", f = "IMShareCommentTemplateAnalytics.kt", l = {}, m = "invokeSuspend")
public final class TrackMentionCommentContinuation extends SuspendLambda implements Function2 {
    public final String $commentItemId;
    public final String $conversationId;
    // Sender that receives the finished parameter map.
    public final EventSender $eventSender;
    public final String $fromCommentId;
    public final String $fromUserId;
    // Sent under the "enter_from" key.
    public final String $mEnterFrom;
    // Sent under the "scene" key.
    public final String $mSearchScene;

    public TrackMentionCommentContinuation(EventSender pd, String str, String str2, String str3, String str4, String str5, String str6, Continuation<? super TrackMentionCommentContinuation> continuation) {
        super(2, continuation);
        this.$eventSender = pd;
        this.$commentItemId = str;
        this.$fromCommentId = str2;
        this.$conversationId = str3;
        this.$fromUserId = str4;
        this.$mEnterFrom = str5;
        this.$mSearchScene = str6;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // All six strings and the sender are copied as is into the new instance; the value
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new TrackMentionCommentContinuation(this.$eventSender, this.$commentItemId, this.$fromCommentId, this.$conversationId, this.$fromUserId, this.$mEnterFrom, this.$mSearchScene, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((BaseContinuation) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Tracer.beginSection("IMShareCommentTemplateAnalytics@de2.trackClickMentionCommentMessage$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        TrackMentionCommentContinuation this_$receiver = this;
        // Keys are fixed and each field maps to one key, so the event always carries the same six
        // keys.
        ParamMap paramMap = new ParamMap();
        paramMap.put("comment_item_id", this_$receiver.$commentItemId);
        paramMap.put("from_comment_id", this_$receiver.$fromCommentId);
        paramMap.put("conversation_id", this_$receiver.$conversationId);
        paramMap.put("from_user_id", this_$receiver.$fromUserId);
        // The two captured page fields are sent under "enter_from" and "scene", not under their
        // field names.
        paramMap.put("enter_from", this_$receiver.$mEnterFrom);
        paramMap.put("scene", this_$receiver.$mSearchScene);
        // MapUtils.toMap turns the ParamMap into the map the sender takes.
        this_$receiver.$eventSender.sendEvent("click_mention_comment_message", MapUtils.toMap(paramMap));
        Unit unit = Unit.INSTANCE;
        Tracer.endSection("IMShareCommentTemplateAnalytics@de2.trackClickMentionCommentMessage$1");
        return unit;
    }
}
