/*
 * Runs once per AudioRouteEvent, always dismissing any route toast first and then announcing the
 * new route with a toast when it differs from the previous one. The previous route lives in a
 * shared ObjectRef that every instance made through create reuses, so the comparison spans
 * emissions. The first known route is only recorded, and later ones are compared against it before
 * being stored.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem$subscribeUIState$7$1",
        f = "CallRoomAssem.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CallRoomAudioRouteSubscriber extends SuspendLambda implements Function2<AudioRouteEvent, Continuation<? super Unit>, Object> {

    public final CallRoomAssem assem;
    // Holds the emitted AudioRouteEvent for one run, set by create before invokeSuspend reads it.
    public Object route;
    // Shared across runs because create passes the same reference on; null until the first event
    // is stored.
    public final ObjectRef<AudioRoute> lastRoute;

    public CallRoomAudioRouteSubscriber(CallRoomAssem assem, ObjectRef<AudioRoute> lastRoute,
            Continuation<? super CallRoomAudioRouteSubscriber> continuation) {
        super(2, (Continuation) continuation);
        this.assem = assem;
        this.lastRoute = lastRoute;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CallRoomAudioRouteSubscriber lambda = new CallRoomAudioRouteSubscriber(this.assem, this.lastRoute, (Continuation) continuation);
        lambda.route = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((SuspendBody) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("CallRoomAssem@33.subscribeUIState$7$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        AudioRouteEvent e = (AudioRouteEvent) this.route;
        // Dismissing before the check means a repeated route still clears an older toast without
        // showing a new one.
        this.assem.dismissRouteToast();

        AudioRoute r = (AudioRoute)e.route;
        Object lastValue = this.lastRoute.element;
        // only announce a change after the first known route
        if (lastValue != null && lastValue != r) {
            int resId;
            switch (r) {
                case SPEAKER:
                    resId = 2131833077;
                    break;
                case EARPIECE:
                    resId = 2131833075;
                    break;
                case BLUETOOTH:
                    resId = 2131833072;
                    break;
                case USB_HEADSET:
                    resId = 2131833074;
                    break;
                default:
                    throw new UnknownStateException();
            }

            String str = ((UIAssem)this.assem).getView().getContext().getString(resId);
            this.assem.showToast(str);
        }

        // Example: the first event SPEAKER finds null and only stores itself; a later BLUETOOTH
        // differs, shows its toast and becomes the new last route.
        this.lastRoute.element = r;
        Unit u = Unit.INSTANCE;
        TraceLogger.end("CallRoomAssem@33.subscribeUIState$7$1");
        return u;
    }
}
