/*
 * Sends the event streak_badge_show_error with a captured parameter map through the AccountService
 * singleton. invoke uses create to make a new instance that holds the same map, then runs
 * invokeSuspend once. That body sends the event inside a trace section and returns Unit without
 * suspending.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.monitor.StreakErrorMonitor$monitorBadgeShow$1", f = "StreakErrorMonitor.kt", l = {}, m = "invokeSuspend")
public final class StreakBadgeShowReporter extends SuspendLambda implements Function2 {
	public final Map<String, String> params;

	public StreakBadgeShowReporter(Map<String, String> params, Continuation<? super StreakBadgeShowReporter> completion) {
		super(2, (Continuation) completion);
		this.params = params;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new StreakBadgeShowReporter(params, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.beginSection("StreakErrorMonitor@ea44.monitorBadgeShow$1");
		CoroutineSingletons.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		// The event name is fixed and only params varies. The map is passed as held, so its
		// contents at run time are what get sent.
		AccountService.getInstance().sendEvent("streak_badge_show_error", this.params);
		Unit unit = Unit.INSTANCE;
		TraceLogger.endSection("StreakErrorMonitor@ea44.monitorBadgeShow$1");
		return unit;
	}
}
