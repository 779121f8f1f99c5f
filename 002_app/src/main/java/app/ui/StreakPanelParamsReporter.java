/*
 * Sends the event streak_panel_params_error with a captured parameter map through the
 * AccountService singleton. invoke calls create to build a fresh instance around the same map and
 * runs its invokeSuspend. That body sends the event once inside a trace section and returns Unit
 * without suspending.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.monitor.StreakErrorMonitor$monitorLynxPanelParams$1", f = "StreakErrorMonitor.kt", l = {}, m = "invokeSuspend")
public final class StreakPanelParamsReporter extends SuspendLambda implements Function2 {
	public final Map<String, String> params;

	public StreakPanelParamsReporter(Map<String, String> params, Continuation<? super StreakPanelParamsReporter> completion) {
		super(2, (Continuation) completion);
		this.params = params;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		// No copy is made here: both instances refer to one map, so edits to it before the run are
		// reported.
		return (Continuation<Unit>) (Continuation) new StreakPanelParamsReporter(params, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.beginSection("StreakErrorMonitor@ea44.monitorLynxPanelParams$1");
		CoroutineSingletons.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		AccountService.getInstance().sendEvent("streak_panel_params_error", this.params);
		Unit unit = Unit.INSTANCE;
		TraceLogger.endSection("StreakErrorMonitor@ea44.monitorLynxPanelParams$1");
		return unit;
	}
}
