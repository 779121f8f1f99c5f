/*
 * Suspend lambda that passes a captured store string, the key chat_unavailable_notice_code and a
 * notice code to ImRuntimeBridge.checkPermission, then completes with Unit. TraceLogger begin and
 * end markers wrap the call. invoke builds a new instance through create and then runs
 * invokeSuspend with Unit.
 */
package app.ui;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel$handleChatUnavailableNotice$2", f = "SingleChatNoticeViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChatNoticeSaveContinuation extends SuspendLambda implements Function2 {
    public final String noticeCode;
    public final String store;

    // The first string becomes store and the second becomes noticeCode, the reverse of the order
    // in which the fields are declared.
    public ChatNoticeSaveContinuation(String str, String str2, Continuation<? super ChatNoticeSaveContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.store = str;
        this.noticeCode = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChatNoticeSaveContinuation(this.store, this.noticeCode, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        TraceLogger.begin("SingleChatNoticeViewModel@3e8d.handleChatUnavailableNotice$2");
        CoroutineIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String str2 = this.store;
        String str3 = this.noticeCode;
        // A null notice code is sent as an empty string, so the bridge call never receives null as
        // its value.
        if (str3 == null) {
            str = "";
        } else {
            str = str3;
        }
        ImRuntimeBridge.checkPermission(str2, "chat_unavailable_notice_code", str);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SingleChatNoticeViewModel@3e8d.handleChatUnavailableNotice$2");
        return unit;
    }
}
