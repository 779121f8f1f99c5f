/*
 * Suspend block that reports an exposure for its dynamic component whenever it receives a non-null
 * value. create copies the block with the incoming value, and invoke runs the copy directly. The
 * value's content is never read; only whether it is null matters.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.component.BaseComponentData;
import com.bytedance.hybrid.spark.raven.component.builtin.spark.RavenBaseGlueDynamicComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.bytedance.hybrid.spark.raven.component.builtin.spark.RavenBaseGlueDynamicComponent$subscribeExposure$1$1", f = "RavenBaseGlueDynamicComponent.kt", l = {}, m = "invokeSuspend")
public final class RavenExposureCoroutine extends SuspendLambda implements Function2 {
    public final RavenBaseGlueDynamicComponent<BaseComponentData> component;
    // Only tested against null; its type and content are not used.
    public Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RavenBaseGlueDynamicComponent@d60d.subscribeExposure$1$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        if (this.value == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("RavenBaseGlueDynamicComponent@d60d.subscribeExposure$1$1");
            return unit;
        }
        RavenBaseGlueDynamicComponent<BaseComponentData> componentData = this.component;
        // One report per non-null value received, so repeated values report repeatedly.
        ExposureTracker.reportExposure(componentData);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("RavenBaseGlueDynamicComponent@d60d.subscribeExposure$1$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RavenExposureCoroutine(RavenBaseGlueDynamicComponent<BaseComponentData> ravenBaseGlueDynamicComponent, Continuation<? super RavenExposureCoroutine> continuation) {
        super(2, continuation);
        this.component = ravenBaseGlueDynamicComponent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RavenExposureCoroutine copy = new RavenExposureCoroutine(this.component, (Continuation) continuation);
        copy.value = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }
}
