/*
 * Appends one timestamped tag and message entry to the shared DebugToastLog list as a coroutine
 * body. It then trims that list to a fixed cap. The list, its time formatter and the windowShown
 * flag are static state on DebugToastLog, shared with the clean-all body. When the window is
 * showing, the view is refreshed, re-laid out and shown again in that order, so the new entry
 * appears at once.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEDebugToast$append$1", f = "AIGEDebugToast.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class DebugToastAppendContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    // Tag written on the first line of the entry, after the bracketed time.
    public final /* synthetic */ String $tag;
    public final /* synthetic */ String $msg;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGEDebugToast@1bf6.append$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        String str = this.$tag;
        String str2 = this.$msg;
        DebugToastLog.INSTANCE.getClass();
        // The entry is the bracketed formatted current time, a space, the tag, a newline and then
        // the message. For example, tag "net" and message "ok" give "[<time>] net" on one line and
        // "ok" on the next.
        String entry = "[" + DebugToastLog.timeFormat.format(new Date()) + "] " + str + '\n' + str2;
        DebugToastLog.logs.add(entry);
        // Keep at most 200 entries, dropping the oldest
        while (DebugToastLog.logs.size() > 200) {
            // add appends at the end, so index 0 is the oldest entry. With 201 entries, one pass
            // removes the first entry and the loop stops at 200.
            ListProtector.remove(DebugToastLog.logs, 0);
        }
        // While the window is hidden, the entry is only stored; no view work is done.
        if (DebugToastLog.windowShown) {
            DebugToastLog.refreshView();
            DebugToastLog.updateLayout();
            DebugToastLog.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGEDebugToast@1bf6.append$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DebugToastAppendContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DebugToastAppendContinuation(String tag, String msg, Continuation<? super DebugToastAppendContinuation> completion) {
        // Arity 2 matches the (scope, continuation) call shape.
        super(2, (Continuation) completion);
        this.$tag = tag;
        this.$msg = msg;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new DebugToastAppendContinuation(this.$tag, this.$msg, (Continuation) completion);
    }
}
