/*
 * Single-use suspend block reporting a popup load failure. invoke spawns a fresh copy for the
 * given continuation and runs it immediately. invokeSuspend hands connected and message to the
 * owner's loadReporter with a null third argument, never suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.CoroutineScope;

// 异步续命：异步加载失败回调
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.page.popup.view.SeaPdpBasePopup$load$1$onComponentLoadFail$1", f = "SeaPdpBasePopup.kt", l = {}, m = "invokeSuspend")
public final class PopupLoadFailContinuation extends SuspendLambda implements Function1 {
    public final PopupHost5 owner;
    public final String connected;
    public final String message;

    @Override
    public final Object invoke(Object obj) {
        // Starting with Unit means throwOnFailure below has no failure to rethrow on this path.
        return ((CoroutineScope) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public PopupLoadFailContinuation(PopupHost5 owner, String connected, String message, Continuation<? super PopupLoadFailContinuation> completion) {
        super(1, (Continuation) completion);
        this.owner = owner;
        this.connected = connected;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each create yields a new instance holding the same captured owner and strings.
        return (Continuation<Unit>) (Continuation) new PopupLoadFailContinuation(owner, connected, message, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("SeaPdpBasePopup@4beb.load$1$onComponentLoadFail$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Throws if the resumed value is a failure result, so the report runs only on a normal
        // resume.
        ResultUtils.throwOnFailure(obj);
        owner.loadReporter.reportLoadFail(connected, message, null);
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("SeaPdpBasePopup@4beb.load$1$onComponentLoadFail$1");
        return unit;
    }
}
