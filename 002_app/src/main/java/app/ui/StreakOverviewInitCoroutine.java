/*
 * Coroutine body that computes the latest streak time for the current user and stores it in the
 * streak overview Keva store. It returns early when a cached time exists, unless the environment
 * is offline or a regression test. The stored value comes from the user's matching streaks, or 1
 * when none yields a time. It has no suspension points, so invoke runs the whole body at once.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.streak.impl.overview.StreakOverview$init$1",
   f = "StreakOverview.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StreakOverviewInitCoroutine extends SuspendLambda implements Function2 {
	public StreakOverviewInitCoroutine(Continuation<? super StreakOverviewInitCoroutine> completion) {
		super(2, (Continuation) completion);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new StreakOverviewInitCoroutine((Continuation) completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.beginSection("StreakOverview@9873.init$1");
		IntrinsicsJvm.getCOROUTINE_SUSPENDED();
		// Rethrows if the resumed result holds a failure.
		ResultKt.throwOnFailure(result);
		// A cached time is reused unless running offline or in a regression test
		if (!AccountService.getEnv().isOffline() && !AccountService.getEnv().isRegressionTest()) {
			StreakOverview overview = StreakOverview.INSTANCE;
			// Any positive cached time ends the run without recomputing.
			if (StreakOverview.getCachedTime() > 0L) {
				Unit unit = Unit.INSTANCE;
				TraceLogger.endSection("StreakOverview@9873.init$1");
				return unit;
			}
		}

		String curUserId = AccountService.get().getCurUserId();
		if (curUserId == null) {
			// A missing user id is replaced by an empty string before matching.
			curUserId = "";
		}

		StreakRepoHolder.INSTANCE.getClass();
		// Only streaks of type USER are fetched.
		List<StreakData> streaks = StreakRepoLocator.repo.getStreaks(Collections.singletonList(StreakType.USER));
		long latestTime;
		if (streaks != null) {
			ArrayList matching = new ArrayList<>();
			for (Object item : streaks) {
				String convId = ((StreakData) item).convId;
				// Keeps streaks whose convId passes b0.LJJIJIIJI against the current user id;
				// streaks with a null convId are dropped.
				if (convId != null && b0.LJJIJIIJI(convId, curUserId, false)) {
					matching.add(item);
				}
			}

			Iterator iterator = matching.iterator();
			if (iterator.hasNext()) {
				// Takes the largest parsed time: times "100", "250" and "180" yield 250.
				Long max = NumberParser.toLongOrNull(TimeSource.getTime((StreakData) iterator.next()));
				while (iterator.hasNext()) {
					Long next = NumberParser.toLongOrNull(TimeSource.getTime((StreakData) iterator.next()));
					if (((Comparable) max).compareTo((Object) next) < 0) {
						max = next;
					}
				}

				if (max != null) {
					latestTime = max;
				} else {
					// 1 is stored when no parsed maximum exists, when nothing matched, and when
					// the repository returned null.
					latestTime = 1L;
				}
			} else {
				latestTime = 1L;
			}
		} else {
			latestTime = 1L;
		}

		StreakOverview.INSTANCE.getClass();
		((Keva) StreakOverview.storeLazy.getValue()).storeLong(StreakOverview.getKey(), latestTime);
		Unit unit = Unit.INSTANCE;
		TraceLogger.endSection("StreakOverview@9873.init$1");
		return unit;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		Continuation continuation = (Continuation) completion;
		// Builds a fresh coroutine and runs its body at once; the first argument is not used.
		return new StreakOverviewInitCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
	}
}
