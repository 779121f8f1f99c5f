/*
 * Delivers a color int to a callback from inside a coroutine body. The int and the callback are
 * captured at construction. create copies both into a fresh instance bound to a new continuation.
 * invoke runs that copy's invokeSuspend with Unit, which calls the callback once and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine in AmberAlertColorManager loadDynamicBackground, run when the lighten image
 * load completes: invokes the callback with the boxed color and returns Unit.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.amberalert.v2.manager.AmberAlertColorManager$loadDynamicBackground$onLightenImageLoadCompleted$1$1", f = "AmberAlertColorManager.kt", l = {}, m = "invokeSuspend")
public final class AmberAlertLightenCoroutine extends SuspendLambda implements Function2 {
    public final Function1<Integer, Unit> callback;
    public final int color;

    // The arguments come in the order color, continuation, callback, which is not the field order;
    // create passes them in this same order.
    public AmberAlertLightenCoroutine(int i, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.callback = function1;
        this.color = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Function1<Integer, Unit> function1 = this.callback;
        // The incoming obj is ignored; only the captured color and callback carry over to the new
        // instance.
        AmberAlertLightenCoroutine amberAlertLightenCoroutine = new AmberAlertLightenCoroutine(this.color, continuation, function1);
        return (Continuation<Unit>) (Continuation) amberAlertLightenCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AmberAlertLightenCoroutine amberAlertLightenCoroutine = (AmberAlertLightenCoroutine) (Object) create(obj, (Continuation) obj2);
        return amberAlertLightenCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AmberAlertColorManager@e8ab.loadDynamicBackground$onLightenImageLoadCompleted$1$1");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The callback receives the color boxed as an Integer, so color -1 arrives as Integer -1.
        // Whatever the callback returns is discarded, and Unit is returned instead.
        this.callback.invoke(NumberBoxing.box(this.color));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AmberAlertColorManager@e8ab.loadDynamicBackground$onLightenImageLoadCompleted$1$1");
        return unit;
    }
}
