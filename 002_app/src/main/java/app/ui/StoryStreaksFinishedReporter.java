/*
 * Reports editing performance for a story streaks poster once, then zeroes the shared timing
 * counters. create copies the captured duration, multi-poster flag and downgrade value into a new
 * instance and stores the scope. invokeSuspend reads the three section durations from
 * StoryStreaksPerfStats, sends one story_streaks_perf_in_edit event and resets the statics. Any
 * throwable raised while building or sending is caught and logged, so the coroutine always
 * completes with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.sticker.editcomponent.streak.util.StoryStreaksCreationPerf$finished$1", f = "StoryStreaksCreationPerf.kt", l = {}, m = "invokeSuspend")
public final class StoryStreaksFinishedReporter extends SuspendLambda implements Function2 {
	public Object scope;
	public final long duration;
	public final boolean isMultiPoster;
	public final int multiPosterDowngrade;

	// The arguments come in the order downgrade, duration, flag, which differs from the field
	// order; create passes them in this order.
	public StoryStreaksFinishedReporter(int downgrade, long duration, boolean isMultiPoster, Continuation completion) {
		super(2, completion);
		this.duration = duration;
		this.isMultiPoster = isMultiPoster;
		this.multiPosterDowngrade = downgrade;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		long record = this.duration;
		boolean isMultiPoster = this.isMultiPoster;
		StoryStreaksFinishedReporter requestBody = new StoryStreaksFinishedReporter(this.multiPosterDowngrade, record, isMultiPoster, completion);
		requestBody.scope = obj;
		return (Continuation<Unit>) (Continuation) requestBody;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CoroutineScope) (Object) this.create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.beginSection("StoryStreaksCreationPerf@3892.finished$1");
		CoroutineSingletons.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		long record = this.duration;
		boolean isMultiPoster = this.isMultiPoster;
		int downgrade = this.multiPosterDowngrade;
		Object result;
		try {
			ParamBuilder params = new ParamBuilder();
			params.putLong(record, "params_duration_all");
			params.putLong(StoryStreaksPerfStats.topTextDuration, "params_duration_top_text");
			params.putLong(StoryStreaksPerfStats.middleFireDuration, "params_duration_middle_fire");
			params.putLong(StoryStreaksPerfStats.bottomInfoDuration, "params_duration_bottom_info");
			// The flag is sent as an int: true becomes 1 and false becomes 0.
			int value = isMultiPoster ? 1 : 0;
			params.putInt(value, "params_is_multi_poster");
			params.putInt(downgrade, "params_multi_poster_downgrade");
			EventTracker.track("story_streaks_perf_in_edit", params.values);
			// The reset sits inside the try, after track. If building or sending throws, the
			// counters keep their values for the next report. totalDuration is zeroed even though
			// the event takes its total from the duration field.
			StoryStreaksPerfStats.totalDuration = 0;
			StoryStreaksPerfStats.topTextDuration = 0;
			StoryStreaksPerfStats.middleFireDuration = 0;
			StoryStreaksPerfStats.bottomInfoDuration = 0;
			result = Unit.INSTANCE;
			Result.constructor_impl(result);
		} catch (Throwable th) {
			result = new ResultFailure(th);
			Result.constructor_impl(result);
		}
		Throwable th = Result.exceptionOrNull_impl(result);
		if (th != null) {
			Logger.error(th, "story x streaks edit metrics report error");
		}
		Unit unit = Unit.INSTANCE;
		TraceLogger.endSection("StoryStreaksCreationPerf@3892.finished$1");
		return unit;
	}
}
