package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager$updateNotificationState$1$1", f = "SkylightContainerManager.kt", l = {}, m = "invokeSuspend")
public final class SkylightNotificationStateContinuation extends _03X7 implements Function2 {
    public final SkylightContainer manager;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("SkylightContainerManager@b223.updateNotificationState$1$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(result);
        LiveDataHolder holder = manager.headerHolder;
        Unit unit;
        if (holder != null) {
            ViewVisibility2.showAlertDot(((AlertDotHolder) holder.alertDotLazy.getValue()).getAlertDot());
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.endSection("SkylightContainerManager@b223.updateNotificationState$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((a) (Object) create(scope, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SkylightNotificationStateContinuation(SkylightContainer manager, _03X3<? super SkylightNotificationStateContinuation> completion) {
        super(2, (_03X3) completion);
        this.manager = manager;
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> completion) {
        return (_03X3<Unit>) (_03X3) new SkylightNotificationStateContinuation(manager, (_03X3) completion);
    }
}
