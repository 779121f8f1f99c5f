/*
 * Refreshes streak badges for a set of keys as a coroutine body. For each key it looks up current
 * streak data, falls back to pending data, and updates the badge with whichever is found. invoke
 * uses create to make a fresh instance sharing the same key set and runs the loop in one pass with
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.triggers.StreakUpdateTrigger$updateStreakBadge$1", f = "StreakUpdateTrigger.kt", l = {}, m = "invokeSuspend")
public final class StreakBadgeUpdateJob extends SuspendLambda implements Function2 {
    public final HashSet<String> keys;

    public StreakBadgeUpdateJob(HashSet<String> hashSet, Continuation<? super StreakBadgeUpdateJob> continuation) {
        super(2, (Continuation) continuation);
        // The set is stored by reference, and create passes the same reference on, so later
        // changes to it change which keys are visited.
        this.keys = hashSet;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakBadgeUpdateJob(this.keys, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreakBadgeUpdateJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakUpdateTrigger@7b15.updateStreakBadge$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Keys are visited in HashSet order, which is not fixed; an empty set updates nothing.
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            String next = (String) it.next();
            StreakData streakData = StreakBadgeRepository.getStreakData(next);
            if (streakData != null) {
                StreakBadgeRepository.updateStreakBadge(streakData, next);
            } else {
                StreakData pendingStreakData = StreakBadgeRepository.getPendingStreakData(next);
                // A key with neither current nor pending data is skipped without error.
                if (pendingStreakData != null) {
                    StreakBadgeRepository.updateStreakBadge(pendingStreakData, next);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakUpdateTrigger@7b15.updateStreakBadge$1");
        return unit;
    }
}
