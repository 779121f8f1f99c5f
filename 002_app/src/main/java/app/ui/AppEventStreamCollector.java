/*
 * Coroutine body that turns a boolean flag into either subscribing to ActivityTracker events or
 * disposing of the subscription kept on the owning stream object. invoke boxes the flag and create
 * copies it, together with the stream, into a fresh instance's enabled field. invokeSuspend then
 * acts on that copy, so each call works on its own instance and the only state shared between
 * calls is stream.subscription.
 */
package app.ui;

import Y.ActionConsumer3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.bytedance.iap.infra.tiktok.utils.IAPTikTokAppEventStream$2", f = "IAPTikTokAppEventStream.kt", l = {}, m = "invokeSuspend")
public final class AppEventStreamCollector extends SuspendLambda implements Function2 {

    // Set only by create from the boxed argument, and decides whether invokeSuspend subscribes or
    // disposes.
    public boolean enabled;

    public final IapTikTokEventStream stream;

    public AppEventStreamCollector(final IapTikTokEventStream stream, Continuation<? super AppEventStreamCollector> continuation) {
        super(2, continuation);
        this.stream = stream;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AppEventStreamCollector appEventStreamCollector = new AppEventStreamCollector(this.stream, (Continuation<? super AppEventStreamCollector>) continuation);
        // The value must be a Boolean: any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        appEventStreamCollector.enabled = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) appEventStreamCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        return ((AppEventStreamCollector) (Object) create(Boolean.valueOf(booleanValue), (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IAPTikTokAppEventStream@74ab.<init>$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        if (this.enabled) {
            // The new Disposable replaces whatever stream.subscription held before this call.
            this.stream.subscription = ActivityTracker.getInstance().getEvents().subscribe(new ActionConsumer3(this.stream, 22));
        } else {
            // Disabling with no stored subscription does nothing, and the field is not reset to
            // null after dispose.
            Disposable3 disposable = this.stream.subscription;
            if (disposable != null) {
                disposable.dispose();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IAPTikTokAppEventStream@74ab.<init>$2");
        return unit;
    }
}
