/*
 * Handles an error that reaches a draft-update flow. It has the shape of a flow catch block,
 * taking the collector and the throwable, but it reads neither of them. It writes 0 into the
 * upgrade tracker's upgradeResult, reports the tracker, and then shows a compatibility tip when a
 * toast host is registered. Nothing is emitted downstream.
 */
package app.ui;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.editcore.featureupdate.DraftUpdater$updateDraft$updateFlow$3", f = "DraftUpdater.kt", l = {}, m = "invokeSuspend")
public final class DraftUpdateErrorHandler extends SuspendLambda
        implements Function3<FlowCollector<? super List<? extends DraftModel2>>, Throwable, Continuation<? super Unit>, Object> {

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("DraftUpdater@ff1a.updateDraft$updateFlow$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        DraftVersionLog versionLog = DraftUpgradeReporter.getTracker();
        // The result field must be set before report() so that the reported record carries it.
        versionLog.info.upgradeResult = 0;
        versionLog.report();
        ToastHost toastHost = ToastHostHolder.getToastHost();
        // With no host registered the report is still sent, but no tip is shown.
        if (toastHost != null) {
            toastHost.show(new ToastMessage(256, TipsType.SHOW_COMPATIBLE_TIPS));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftUpdater@ff1a.updateDraft$updateFlow$3");
        return unit;
    }

    @Override
    public final Object invoke(FlowCollector<? super List<? extends DraftModel2>> collector, Throwable error, Continuation<? super Unit> completion) {
        // Builds a new instance directly rather than through create, so each error gets its own
        // run.
        return new DraftUpdateErrorHandler((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    public DraftUpdateErrorHandler(Continuation<? super DraftUpdateErrorHandler> completion) {
        super(3, (Continuation) completion);
    }
}
