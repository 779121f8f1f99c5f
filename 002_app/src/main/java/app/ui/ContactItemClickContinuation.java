/*
 * Coroutine body that runs a captured click callback once each time it is started. invoke builds a
 * fresh instance through create and calls invokeSuspend at once. The body calls onClick inside a
 * trace section and returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/* compiled from: ContactSelectPanel.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.contactselect.ContactSelectPanelKt$ContactItem$1$1", f = "ContactSelectPanel.kt", l = {}, m = "invokeSuspend")
public final class ContactItemClickContinuation extends SuspendLambda implements Function2 {
    // Callback supplied by the caller; it is the only work the body does.
    public final Function0<Unit> $onClick;
    public ContactItemClickContinuation(Function0<Unit> function0, Continuation<? super ContactItemClickContinuation> continuation) {
        super(2, continuation);
        this.$onClick = function0;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the callback is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new ContactItemClickContinuation(this.$onClick, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call creates a new instance, so repeated calls run the callback once per call.
        return ((BaseContinuation) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Trace section brackets the callback so its duration is recorded.
        Tracer.beginSection("ContactSelectPanelKt@b0ce.ContactItem$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Runs in whatever context the coroutine was launched in.
        this.$onClick.invoke();
        Unit unit = Unit.INSTANCE;
        Tracer.endSection("ContactSelectPanelKt@b0ce.ContactItem$1$1");
        return unit;
    }
}
