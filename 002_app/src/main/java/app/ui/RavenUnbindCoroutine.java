/*
 * Suspend block that unbinds its dynamic component from its assem holder's listener holder
 * whenever it receives a non-null value. create copies the block with the value, and invoke runs
 * that copy straight away without suspending.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.component.BaseComponentData;
import com.bytedance.hybrid.spark.raven.component.BaseRavenComponentDynamicAssem;
import com.bytedance.hybrid.spark.raven.component.builtin.spark.RavenBaseGlueDynamicComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.bytedance.hybrid.spark.raven.component.builtin.spark.RavenBaseGlueDynamicComponent$subscribeUnBind$1$1", f = "RavenBaseGlueDynamicComponent.kt", l = {}, m = "invokeSuspend")
public final class RavenUnbindCoroutine extends SuspendLambda implements Function2 {
    public final RavenBaseGlueDynamicComponent<BaseComponentData> component;
    public Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RavenBaseGlueDynamicComponent@d60d.subscribeUnBind$1$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A null value carries no unbind signal, so nothing is done.
        if (this.value == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("RavenBaseGlueDynamicComponent@d60d.subscribeUnBind$1$1");
            return unit;
        }
        // The glue component is used through its assem base type to reach the assem holder.
        BaseRavenComponentDynamicAssem component = this.component;
        AssemHolder assemHolder = component.getAssemHolder();
        // Either holder may be absent. The unbind is then skipped without error and the block
        // still returns Unit.
        if (assemHolder != null) {
            ListenerHolder5 componentAssemService = assemHolder.getListenerHolder();
            if (componentAssemService != null) {
                componentAssemService.unbind(component);
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("RavenBaseGlueDynamicComponent@d60d.subscribeUnBind$1$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RavenUnbindCoroutine(RavenBaseGlueDynamicComponent<BaseComponentData> ravenBaseGlueDynamicComponent, Continuation<? super RavenUnbindCoroutine> continuation) {
        super(2, continuation);
        this.component = ravenBaseGlueDynamicComponent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RavenUnbindCoroutine copy = new RavenUnbindCoroutine(this.component, (Continuation) continuation);
        copy.value = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }
}
