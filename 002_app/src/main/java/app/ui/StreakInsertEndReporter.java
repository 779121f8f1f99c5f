/*
 * Sends the event streak_insert_end_inline with a captured parameter map through the
 * AccountService singleton. invoke creates a new instance holding the same map and runs
 * invokeSuspend on it. That body sends the event once inside a trace section and returns Unit
 * without suspending.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.monitor.StreakErrorMonitor$monitorEndInlineInsert$1", f = "StreakErrorMonitor.kt", l = {}, m = "invokeSuspend")
public final class StreakInsertEndReporter extends SuspendLambda implements Function2 {
	public final Map<String, String> params;

	public StreakInsertEndReporter(Map<String, String> params, Continuation<? super StreakInsertEndReporter> completion) {
		super(2, (Continuation) completion);
		this.params = params;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		// The new instance shares the map reference, so changes made to the map before the run
		// appear in the sent event.
		return (Continuation<Unit>) (Continuation) new StreakInsertEndReporter(params, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.beginSection("StreakErrorMonitor@ea44.monitorEndInlineInsert$1");
		CoroutineSingletons.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		AccountService.getInstance().sendEvent("streak_insert_end_inline", this.params);
		Unit unit = Unit.INSTANCE;
		TraceLogger.endSection("StreakErrorMonitor@ea44.monitorEndInlineInsert$1");
		return unit;
	}
}
