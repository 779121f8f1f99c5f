/*
 * Clears all DebugToastLog state as a coroutine body. It empties the entry list, dismisses the
 * floating and log dialogs, and drops their view and dialog references. At the end it marks the
 * window as not shown. Each dialog is dismissed inside its own try block. A failure on the
 * floating dialog is therefore caught and does not stop the log dialog from being cleared. The
 * instance captures nothing, so invoke builds a new one directly and runs it with Unit.
 */
package app.ui;

import X._02rB;
import X._02rE;

import android.app.Dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEDebugToast$cleanAllLog$1", f = "AIGEDebugToast.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class DebugToastCleanAllLogContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGEDebugToast@1bf6.cleanAllLog$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        DebugToastLog.INSTANCE.getClass();
        // The entries are cleared first, before any dialog work that might throw.
        DebugToastLog.logs.clear();
        DebugToastLog.floatingView = null;
        // Any throwable from dismissing is caught and wrapped in _02rE, and the wrapped result is
        // discarded, so teardown goes on.
        try {
            Dialog dialog = DebugToastLog.floatingDialog;
            Unit unit;
            // A null dialog is simply skipped.
            if (dialog != null) {
                dialog.dismiss();
                DialogDismisser.dismiss(dialog);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            _02rB.constructor_impl(unit);
        } catch (Throwable th) {
            _02rB.constructor_impl(new _02rE(th));
        }
        // The reference is cleared whether or not the dismissal succeeded.
        DebugToastLog.floatingDialog = null;
        DebugToastLog.logView = null;
        // Same guarded pattern for the log dialog, independent of how the first dialog fared.
        try {
            Dialog dialog2 = DebugToastLog.logDialog;
            Unit unit2;
            if (dialog2 != null) {
                dialog2.dismiss();
                DialogDismisser.dismiss(dialog2);
                unit2 = Unit.INSTANCE;
            } else {
                unit2 = null;
            }
            _02rB.constructor_impl(unit2);
        } catch (Throwable th2) {
            _02rB.constructor_impl(new _02rE(th2));
        }
        DebugToastLog.logDialog = null;
        // Cleared last, so later appends store entries without refreshing a view.
        DebugToastLog.windowShown = false;
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("AIGEDebugToast@1bf6.cleanAllLog$1");
        return unit3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The scope argument is not kept; the body needs no captured state.
        return new DebugToastCleanAllLogContinuation((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public DebugToastCleanAllLogContinuation(Continuation<? super DebugToastCleanAllLogContinuation> completion) {
        super(2, (Continuation) completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Both arguments except completion are ignored, since the body captures nothing.
        return new DebugToastCleanAllLogContinuation((Continuation) completion);
    }
}
