/*
 * Runs after a BaseUIComponent's business data has been parsed asynchronously. It clears the
 * loading flag, runs the before-update actions, the UI and data update, and the after-update
 * actions, and times each phase into the component's costs map. Finally it binds the component's
 * args. The body never suspends, so all steps finish in one resume in this fixed order. create
 * makes a fresh instance for each launch, and invoke starts that instance with Unit.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.base.component.BaseUIComponent;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.component.BaseUIComponent$baseParseBizDataAsync$1$1", f = "BaseUIComponent.kt", l = {}, m = "invokeSuspend")
public final class BaseParseBizDataCoroutine extends SuspendLambda implements Function2 {
    public final BaseUIComponent component;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BaseUIComponent@1eb6.baseParseBizDataAsync$1$1");
        CoroutineSingletons.coroutineSuspended();
        // Rethrows when resumed with a failure, so no phase runs after an error.
        ResultUtils.throwOnFailure(result);
        BaseUIComponent component = this.component;
        // Loading is cleared before any phase runs, so the phases see it as false.
        component.loading = false;
        long currentTimeMillis = System.currentTimeMillis();
        component.runBeforeUpdate();
        ActionsPhase op = new ActionsPhase();
        component.runPhase(new ActionsBlock(), op);
        long currentTimeMillis1 = System.currentTimeMillis();
        // Each cost is wall-clock milliseconds between two reads. For example, reads of 1000 and
        // 1012 store 12.
        component.costs.put("actions_before_update_ui_cost_time", currentTimeMillis1 - currentTimeMillis);
        long currentTimeMillis2 = System.currentTimeMillis();
        // The UI update and the data update run as one phase and are timed together.
        component.runPhase(new UpdateUiAction(component), new UpdateDataAction(component));
        long currentTimeMillis3 = System.currentTimeMillis();
        component.costs.put("update_ui_and_data_cost_time", currentTimeMillis3 - currentTimeMillis2);
        long currentTimeMillis4 = System.currentTimeMillis();
        component.runAfterUpdate();
        long currentTimeMillis5 = System.currentTimeMillis();
        component.costs.put("actions_after_update_ui_cost_time", currentTimeMillis5 - currentTimeMillis4);
        // Binding comes last, after all phases and timings.
        component.bindData(component.args);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseUIComponent@1eb6.baseParseBizDataAsync$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoroutineScope) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BaseParseBizDataCoroutine(BaseUIComponent component, Continuation<? super BaseParseBizDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BaseParseBizDataCoroutine(component, (Continuation) completion);
    }
}
