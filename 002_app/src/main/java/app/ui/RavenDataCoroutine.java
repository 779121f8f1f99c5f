/*
 * Suspend block that renders each data value it receives onto its dynamic component. create makes
 * a fresh copy holding the incoming value, and invoke runs that copy's invokeSuspend at once, so
 * each call works on its own value. Null values are skipped. Nothing suspends, so the body
 * completes in a single pass.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.component.BaseComponentData;
import com.bytedance.hybrid.spark.raven.component.builtin.spark.RavenBaseGlueDynamicComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.bytedance.hybrid.spark.raven.component.builtin.spark.RavenBaseGlueDynamicComponent$setupDataListener$subscribeData$1$1", f = "RavenBaseGlueDynamicComponent.kt", l = {}, m = "invokeSuspend")
public final class RavenDataCoroutine extends SuspendLambda implements Function2 {
    public final RavenBaseGlueDynamicComponent<BaseComponentData> component;
    // Value received through create; invokeSuspend casts it to BaseComponentData.
    public Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RavenBaseGlueDynamicComponent@d60d.setupDataListener$subscribeData$1$1");
        CoroutineSingletons.coroutineSuspended();
        // Rethrows if the resumed result carries a failure, before any rendering happens.
        ResultUtils.throwOnFailure(obj);
        BaseComponentData data = (BaseComponentData) this.value;
        // A null value leaves the current render untouched.
        if (data == null) {
            Unit unit = Unit.INSTANCE;
            // The trace section is closed on both return paths, so begin and end stay paired.
            TraceLogger.end("RavenBaseGlueDynamicComponent@d60d.setupDataListener$subscribeData$1$1");
            return unit;
        }
        RavenBaseGlueDynamicComponent<BaseComponentData> componentData = this.component;
        componentData.renderData(data);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("RavenBaseGlueDynamicComponent@d60d.setupDataListener$subscribeData$1$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RavenDataCoroutine(RavenBaseGlueDynamicComponent<BaseComponentData> ravenBaseGlueDynamicComponent, Continuation<? super RavenDataCoroutine> continuation) {
        super(2, continuation);
        this.component = ravenBaseGlueDynamicComponent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RavenDataCoroutine copy = new RavenDataCoroutine(this.component, (Continuation) continuation);
        copy.value = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }
}
