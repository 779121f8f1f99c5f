/*
 * Coordinates two rank entrance views so that at most a requested expand/collapse pair is pending
 * at a time. The pair is applied once both views are ready, the switch time has passed and any
 * expanded view being collapsed has stayed open long enough. `scheduleTransition` records the
 * pending states and a target time. `runPendingTransition` applies them when all checks pass.
 * `launchTransition` otherwise starts a coroutine job, unless one is still active. When no views
 * exist yet, `scheduleTransition` can instead queue a one-time split guide, whose showings are
 * counted in persistent local settings. Views are fetched through the two providers on every
 * access, so each check sees the current, possibly null, view.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.rank.LiveRankEntranceSplitSetting;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class EntranceStateController {
    public final long initialDelayMs;
    /**
     * Setting values come in seconds and are converted to milliseconds. Both expand durations add
     * a fixed 1400 ms, e.g. 3 s becomes 4400 ms.
     */
    public final long expandDurationMs;
    public final long collapseAfterMs;
    public final long guideDelayMs;
    public final long guideExpandDurationMs;
    public final int guideCount;
    public final long guideIntervalMs;
    public final Function0<EntranceView> firstViewProvider;
    public final Function0<EntranceView> secondViewProvider;
    /**
     * The preferred layout. After each applied transition it decides whether a follow-up pair is
     * queued.
     */
    public EntranceState currentState;
    public final LiveCoroutineScope scope;
    public CoroutineJob animationJob;
    /**
     * Pending target states. Null means leave that view as it is.
     */
    public EntranceState pendingFirstState;
    public EntranceState pendingSecondState;
    /**
     * Earliest `SystemClock.elapsedRealtime()` value at which the pending pair may be applied.
     */
    public long switchTime;
    /**
     * True while the pending pair is the split guide, which picks the guide duration and counts
     * the showing.
     */
    public boolean animating;
    /**
     * Set once a guide is scheduled. `resetState` does not clear it, so each controller schedules
     * at most one guide.
     */
    public boolean switchScheduled;

    public EntranceStateController(FirstEntranceProvider firstProvider, SecondEntranceProvider secondProvider) {
        this.firstViewProvider = firstProvider;
        this.secondViewProvider = secondProvider;
        DispatcherHolder dispatcher = DispatcherHolders.DEFAULT;
        // Timing work runs on the IO dispatcher through this scope.
        this.scope = CoroutineScopeFactory.create(IoDispatcher.INSTANCE.dispatcher());
        this.initialDelayMs = 500L;
        LiveRankEntranceSplitSetting config = LiveRankEntranceSplitSetting.INSTANCE;
        this.expandDurationMs = config.getValue().minExpandDurationS * 1000L + 1400L;
        this.collapseAfterMs = config.getValue().collapseAfterAnimationEndS * 1000L;
        this.guideDelayMs = config.getValue().guideDelayS * 1000L;
        this.guideExpandDurationMs = config.getValue().guideExpandDurationS * 1000L + 1400L;
        this.guideCount = config.getValue().guideCount;
        this.guideIntervalMs = config.getValue().guideIntervalS * 1000L;
    }

    /**
     * Returns the time at which an expanded view will have been open for `minDurationMs`, or now
     * if neither view needs waiting. The first view takes priority: if it qualifies, the second is
     * not checked. For example, with the first view expanded at 10000, now at 12000 and a minimum
     * of 4400, it returns 14400.
     */
    public final long computeWaitUntil(long minDurationMs) {
        EntranceView firstView = this.firstViewProvider.invoke();
        long firstStartTime = firstView != null ? firstView.getExpandStartTime() : 0L;
        EntranceView secondView = this.secondViewProvider.invoke();
        long secondStartTime = secondView != null ? secondView.getExpandStartTime() : 0L;

        // Calculate wait time for first view
        EntranceView firstView2 = this.firstViewProvider.invoke();
        EntranceState firstState = firstView2 != null ? firstView2.getState() : null;
        if (firstState == EntranceState.EXPAND) {
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - firstStartTime < minDurationMs) {
                return firstStartTime + minDurationMs;
            }
        }

        // Calculate wait time for second view
        EntranceView secondView2 = this.secondViewProvider.invoke();
        EntranceState secondState = secondView2 != null ? secondView2.getState() : null;
        if (secondState == EntranceState.EXPAND) {
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - secondStartTime < minDurationMs) {
                return secondStartTime + minDurationMs;
            }
        }

        return SystemClock.elapsedRealtime();
    }

    /**
     * Drops the pending pair, clears both views' deferred-collapse flags and the guide flag, and
     * zeroes the switch time. It does not cancel a running job.
     */
    public final void resetState() {
        this.pendingFirstState = null;
        this.pendingSecondState = null;
        EntranceView firstView = this.firstViewProvider.invoke();
        if (firstView != null) {
            firstView.setCollapseDeferred(false);
        }
        EntranceView secondView = this.secondViewProvider.invoke();
        if (secondView != null) {
            secondView.setCollapseDeferred(false);
        }
        this.switchTime = 0L;
        this.animating = false;
    }

    /**
     * Requests that the first and second views move to the given states. A request that already
     * matches both views simply clears any pending pair. Otherwise the pair is applied now if
     * possible, or a job is launched to retry.
     */
    public final void scheduleTransition(EntranceState firstState, EntranceState secondState) {
        boolean shouldReset = true;

        // No entrance views yet: possibly schedule the one-time split guide
        if (this.firstViewProvider.invoke() == null && this.secondViewProvider.invoke() == null) {
            if (this.switchScheduled) {
                return;
            }
            LiveRankEntranceSplitSetting config = LiveRankEntranceSplitSetting.INSTANCE;
            // The guide needs split enabled and a positive guide count.
            if (!config.isSplitEnabled() || this.guideCount <= 0) {
                return;
            }

            Integer shownCount = LiveLocalSettings.RANK_SPLIT_GUIDE_COUNT.getValue();
            // Persistent limit on showings. For example, with `guideCount` 3 and 3 already shown,
            // no guide is queued.
            if ((shownCount != null ? shownCount : 0) >= this.guideCount) {
                return;
            }

            // The interval uses wall-clock time because the last-shown time is persisted and
            // stored by `System.currentTimeMillis()`.
            if (this.guideIntervalMs > 0) {
                Long lastShown = LiveLocalSettings.RANK_SPLIT_GUIDE_LAST_TIME.getValue();
                long lastShownTime = lastShown != null ? lastShown : 0L;
                if (System.currentTimeMillis() - lastShownTime < this.guideIntervalMs) {
                    return;
                }
            }

            Pair transitionPair;
            // Style 1 guides toward collapsed-first/expanded-second and style 2 the reverse. A
            // guide is skipped when `currentState` already names the layout the guide would leave.
            // Any other style shows nothing.
            switch (config.splitStyle()) {
                case 1:
                    if (this.currentState == EntranceState.COLLAPSE) {
                        return;
                    }
                    transitionPair = new Pair(EntranceState.COLLAPSE, EntranceState.EXPAND);
                    break;
                case 2:
                    if (this.currentState == EntranceState.EXPAND) {
                        return;
                    }
                    transitionPair = new Pair(EntranceState.EXPAND, EntranceState.COLLAPSE);
                    break;
                default:
                    return;
            }

            this.switchScheduled = true;
            // Marks this pending pair as the guide, so `runPendingTransition` counts it and uses
            // the guide duration afterwards.
            this.animating = true;

            EntranceState first = (EntranceState) transitionPair.getFirst();
            EntranceState second = (EntranceState) transitionPair.getSecond();
            long targetTime = SystemClock.elapsedRealtime() + this.guideDelayMs;

            this.pendingFirstState = first;
            this.pendingSecondState = second;
            this.switchTime = targetTime;
            // The views are absent, so applying now would fail; the launched job is left to apply
            // the pair later.
            launchTransition();
            return;
        }

        // Past this point both views exist, and at least one target state must be given.
        if (this.firstViewProvider.invoke() == null || this.secondViewProvider.invoke() == null ||
                (firstState == null && secondState == null)) {
            return;
        }

        EntranceView firstView = this.firstViewProvider.invoke();
        // Compares each requested state with the view's current state, treating a null request as
        // matching only a null state.
        if (firstState == (firstView != null ? firstView.getState() : null)) {
            EntranceView secondView = this.secondViewProvider.invoke();
            if (secondState == (secondView != null ? secondView.getState() : null)) {
                shouldReset = false;
            }
        }

        if (!shouldReset) {
            resetState();
            return;
        }

        this.pendingFirstState = firstState;
        this.pendingSecondState = secondState;
        // Waits until an already expanded view has had its minimum expand time.
        this.switchTime = computeWaitUntil(this.expandDurationMs);

        if (!runPendingTransition()) {
            launchTransition();
        }
    }

    /**
     * Starts the guide/transition coroutine with `GuideAnimationRunnable` as its body. An active
     * job is left running, so repeated calls never stack jobs.
     */
    public final void launchTransition() {
        // Check if job is already active
        JobSupport currentJob = this.animationJob;
        if (currentJob != null && currentJob.isActive()) {
            return;
        }

        this.animationJob = CoroutineLauncher.launch(this.scope, null, null,
                new GuideAnimationRunnable(this, null), 3);
    }

    /**
     * Applies the pending pair when every precondition holds, and returns false without changing
     * the views otherwise. Returning true means the pair was applied; a follow-up pair may then
     * have been queued.
     */
    public final boolean runPendingTransition() {
        if (this.pendingFirstState == null && this.pendingSecondState == null) {
            return false;
        }

        EntranceView firstView = this.firstViewProvider.invoke();
        if (firstView == null || !firstView.isReady()) {
            return false;
        }

        EntranceView secondView = this.secondViewProvider.invoke();
        if (secondView == null || !secondView.isReady()) {
            return false;
        }

        long currentTime = SystemClock.elapsedRealtime();
        // Not yet due; the caller launches the job so the check can be repeated.
        if (currentTime < this.switchTime) {
            return false;
        }

        // A pending collapse waits while the view is busy
        EntranceState pendingFirst = this.pendingFirstState;
        EntranceState pendingSecond = this.pendingSecondState;
        if (pendingFirst == EntranceState.COLLAPSE) {
            EntranceView view = this.firstViewProvider.invoke();
            if (view != null && view.isBusy()) {
                return false;
            }
        }
        if (pendingSecond == EntranceState.COLLAPSE) {
            EntranceView view = this.secondViewProvider.invoke();
            if (view != null && view.isBusy()) {
                return false;
            }
        }

        // Check minimum expand time constraint
        currentTime = SystemClock.elapsedRealtime();
        pendingFirst = this.pendingFirstState;
        pendingSecond = this.pendingSecondState;
        // Blocks a collapse when the view is expanded and its animation ended less than
        // `collapseAfterMs` ago. For example, with 2000 ms configured and the animation ending 500
        // ms ago, it waits.
        boolean collapseTooEarly = false;

        if (pendingFirst == EntranceState.COLLAPSE) {
            EntranceView view = this.firstViewProvider.invoke();
            EntranceState state = view != null ? view.getState() : null;
            if (state == EntranceState.EXPAND) {
                view = this.firstViewProvider.invoke();
                long startTime = view != null ? view.getAnimationEndTime() : 0L;
                if (currentTime - startTime < this.collapseAfterMs) {
                    collapseTooEarly = true;
                }
            }
        }
        // Skipped if the first view already blocked the collapse, since one block is enough to
        // return false.
        if (!collapseTooEarly && pendingSecond == EntranceState.COLLAPSE) {
            EntranceView view = this.secondViewProvider.invoke();
            EntranceState state = view != null ? view.getState() : null;
            if (state == EntranceState.EXPAND) {
                view = this.secondViewProvider.invoke();
                long startTime = view != null ? view.getAnimationEndTime() : 0L;
                if (currentTime - startTime < this.collapseAfterMs) {
                    collapseTooEarly = true;
                }
            }
        }

        if (collapseTooEarly) {
            // Mark expanded views whose collapse has to wait
            if (this.pendingFirstState == EntranceState.COLLAPSE) {
                EntranceView view = this.firstViewProvider.invoke();
                if ((view != null ? view.getState() : null) == EntranceState.EXPAND) {
                    view = this.firstViewProvider.invoke();
                    if (view != null) {
                        view.setCollapseDeferred(true);
                    }
                }
            }
            if (this.pendingSecondState == EntranceState.COLLAPSE) {
                EntranceView view = this.secondViewProvider.invoke();
                if ((view != null ? view.getState() : null) == EntranceState.EXPAND) {
                    view = this.secondViewProvider.invoke();
                    if (view != null) {
                        view.setCollapseDeferred(true);
                    }
                }
            }
            return false;
        }

        // Perform the transition
        boolean isAnimating = this.animating;
        // Guide showings increment the stored count and stamp the time, which the limits in
        // `scheduleTransition` read.
        if (isAnimating) {
            PersistentValue<Integer> shownCount = LiveLocalSettings.RANK_SPLIT_GUIDE_COUNT;
            Integer currentCount = shownCount.getValue();
            shownCount.setValue((currentCount != null ? currentCount : 0) + 1);
            LiveLocalSettings.RANK_SPLIT_GUIDE_LAST_TIME.setValue(System.currentTimeMillis());
        }

        if (this.pendingFirstState == EntranceState.EXPAND) {
            firstView = this.firstViewProvider.invoke();
            if (firstView != null) {
                // Passes true to both expand and collapse for every applied transition.
                firstView.expand(true);
            }
        } else if (this.pendingFirstState == EntranceState.COLLAPSE) {
            firstView = this.firstViewProvider.invoke();
            if (firstView != null) {
                firstView.collapse(true);
            }
        }

        if (this.pendingSecondState == EntranceState.EXPAND) {
            firstView = this.secondViewProvider.invoke();
            if (firstView != null) {
                firstView.expand(true);
            }
        } else if (this.pendingSecondState == EntranceState.COLLAPSE) {
            firstView = this.secondViewProvider.invoke();
            if (firstView != null) {
                firstView.collapse(true);
            }
        }

        // Clears the pending pair and the guide flag before computing a follow-up. It relies on
        // `isAnimating` having been captured first.
        resetState();

        // A guide is followed by the guide expand duration, any other switch by the normal expand
        // duration.
        long nextDelay = isAnimating ? this.guideExpandDurationMs : this.expandDurationMs;
        long nextSwitchTime = computeWaitUntil(nextDelay);

        // Check if we need to continue transitions
        if (this.currentState == EntranceState.EXPAND) {
            firstView = this.firstViewProvider.invoke();
            EntranceState firstState = firstView != null ? firstView.getState() : null;

            if (firstState != EntranceState.EXPAND) {
                secondView = this.secondViewProvider.invoke();
                EntranceState nextSecondState = secondView == null ? null : EntranceState.COLLAPSE;
                this.pendingFirstState = EntranceState.EXPAND;
                this.pendingSecondState = nextSecondState;
                this.switchTime = nextSwitchTime;
                launchTransition();
                return true;
            }
        }

        // Likewise, a collapsed preference with the second view not expanded queues
        // collapse-first/expand-second.
        if (this.currentState == EntranceState.COLLAPSE) {
            secondView = this.secondViewProvider.invoke();
            EntranceState secondState = secondView != null ? secondView.getState() : null;

            if (secondState != EntranceState.EXPAND) {
                this.pendingFirstState = EntranceState.COLLAPSE;
                this.pendingSecondState = EntranceState.EXPAND;
                this.switchTime = nextSwitchTime;
                launchTransition();
                return true;
            }
        }

        return true;
    }
}
