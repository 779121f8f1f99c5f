/*
 * Suspend block that moves an SDK manager to a new state. invoke uses create to build a new
 * instance around the same manager and the given continuation, then runs invokeSuspend with Unit.
 * invokeSuspend reads the manager's current status, passes it through SdkManager.resolveStatus,
 * and calls updateState with a new SdkState holding false and that result, all inside TraceLogger
 * begin and end marks.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.bytedance.ies.im.core.sdk.SDKManagerV2$setUp$1$1", f = "SDKManagerV2.kt", l = {}, m = "invokeSuspend")
public final class SetUpCoroutine extends _03X7 implements Function2 {
    public final SdkManager context;

    public SetUpCoroutine(SdkManager sdkManager, _03X3<? super SetUpCoroutine> continuation) {
        super(2, (_03X3) continuation);
        this.context = sdkManager;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new SetUpCoroutine(this.context, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetUpCoroutine) (Object) create(coroutineScope, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SDKManagerV2@3636.setUp$1$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // The status is read when this runs, not when the block was created, so a change made in
        // between is picked up.
        this.context.updateState(new SdkState(false, SdkManager.resolveStatus(this.context.status)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SDKManagerV2@3636.setUp$1$1");
        return unit;
    }
}
