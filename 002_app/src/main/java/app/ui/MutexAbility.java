/*
 * Tracks a mutex task for a target ability. Ability events are reposted onto the given handler,
 * and finishMutex ends the task. Finishing sets the finished flag, logs the target and reason, and
 * cancels the timeout runnable on the same handler. It then unregisters the task from the
 * registered checker when one exists, and only then tells the callback.
 */
package app.ui;

import Y.ARunnableS124S0100000_28_I1;
import Y.ARunnableS18S1200000_28_I1;

import android.os.Handler;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.List;

public final class MutexAbility implements MutexAbilityContract {
    public final String targetAbilityName;
    public final MutexCallback callback;
    public final Handler handler;
    /**
     * Volatile, so a write made in finishMutex is seen by reads on other threads.
     */
    public volatile boolean mutexFinished;
    public List<String> pendingAbilities;
    public List<String> finishedAbilities;
    /**
     * finishMutex removes this runnable from the handler, so if it is still queued it does not run
     * after finishing.
     */
    public final ARunnableS124S0100000_28_I1 timeoutRunnable;

    public MutexAbility(String targetAbilityName, MutexTaskCallback callback, BPEAHandler handler) {
        this.targetAbilityName = targetAbilityName;
        this.callback = callback;
        this.handler = handler;
        this.pendingAbilities = new ArrayList<>();
        this.finishedAbilities = new ArrayList<>();
        this.timeoutRunnable = new ARunnableS124S0100000_28_I1(this, 291);
    }

    public final void finishMutex(FailureReason mutexFinishReason) {
        this.mutexFinished = true;
        AuthEventReporterHolder.getInstance();
        AuthEventReporter.log(EventKey2.buildTag(68, "MutexTask"),
                StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                                .append("onMutexFinish, ")
                                .append(StringBuilderUtils.release(
                                        StringBuilderUtils.acquire()
                                                .append("targetAbilityName=")
                                                .append(this.targetAbilityName)))
                                .append(", mutexFinishReason=")
                                .append(mutexFinishReason)));
        this.handler.removeCallbacks(this.timeoutRunnable);
        // The checker can be absent; then only the callback is told.
        AbilityChecker checker = AbilityCheckerRegistry.getChecker();
        if (checker != null) {
            checker.removeMutexTask(this);
        }
        this.callback.onMutexFinish(mutexFinishReason);
    }

    @Override
    public final void onAbilityEvent(AbilityEvent event, String abilityName) {
        // Events are posted to the handler instead of being handled inline, so they run on the
        // handler's thread in queue order with the timeout runnable.
        ViewUtils.post(this.handler, new ARunnableS18S1200000_28_I1(this, abilityName, event, 4));
    }
}
