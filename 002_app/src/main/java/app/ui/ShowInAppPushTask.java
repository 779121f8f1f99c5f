/*
 * Records a show time for the low-consumption strategy as a coroutine body. invoke builds a fresh
 * task through create, bound to the same repository, and runs invokeSuspend with Unit.
 * invokeSuspend loads the stored data and returns without writing when the strategy version is
 * zero or less. Otherwise it saves a copy of the data whose show list ends with the current time.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.impl.feature.activestatus.intercept.LowConsumptionData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.saas.host.impl.feature.activestatus.intercept.LowConsumptionUserRepository$showInAppPush$1", f = "LowConsumptionInterceptStrategy.kt", l = {}, m = "invokeSuspend")
public final class ShowInAppPushTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Repository that each run reads and writes; create passes it on to every new instance.
    public final LowConsumptionRepository repository;

    public ShowInAppPushTask(LowConsumptionRepository lowConsumptionRepository, Continuation<? super ShowInAppPushTask> continuation) {
        super(2, (Continuation) continuation);
        this.repository = lowConsumptionRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowInAppPushTask(this.repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowInAppPushTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LowConsumptionUserRepository@54c1.showInAppPush$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        LowConsumptionRepository lowConsumptionRepository = this.repository;
        LowConsumptionData loadData = lowConsumptionRepository.loadData();
        // A version of 0 or below means nothing is saved, and the trace is closed before this
        // early return.
        if (loadData.lowConsumptionStrategyVersion <= 0) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("LowConsumptionUserRepository@54c1.showInAppPush$1");
            return unit;
        }
        // The ArrayList constructor copies the stored show times, so the add below leaves
        // loadData's own list unchanged.
        ArrayList arrayList = new ArrayList(loadData.showTimestamps);
        lowConsumptionRepository.getClass();
        arrayList.add(NumberBoxing.box(LowConsumptionRepository.nowMillis()));
        // Mask 14 is binary 1110, so only the first argument, the new show list, replaces its
        // field. The null second argument is ignored, and the other fields keep loadData's values.
        lowConsumptionRepository.saveData(LowConsumptionData.copy$default(loadData, (List) ListUtils2.copyOf(arrayList), (List) null, 14));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("LowConsumptionUserRepository@54c1.showInAppPush$1");
        return unit2;
    }
}
