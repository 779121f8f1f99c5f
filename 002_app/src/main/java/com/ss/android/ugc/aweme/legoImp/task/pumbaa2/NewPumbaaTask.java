/*
 * Defines a background launch task that starts the Pumbaa SDK transaction and logs how long the
 * run took. run records a start timestamp and the thread's CPU time in a TimingInfo. It hands that
 * and the context to a TransactionBody, which it invokes only while TransactionGuard.completed is
 * false. A throwable from the body is wrapped in a result and reported under
 * "PumbaaSDK#transaction" instead of being rethrown.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa2;

import app.ui.BackgroundTaskAnnotation;
import app.ui.ErrorReporter2;
import app.ui.LaunchTask;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.StringBuilderUtils;
import app.ui.TaskDefaults;
import app.ui.TaskType2;
import app.ui.TimingInfo;
import app.ui.TransactionBody;
import app.ui.TransactionGuard;
import app.ui.TriggerType;

import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;

import java.util.List;

@BackgroundTaskAnnotation(resource = "big_memory")
public final class NewPumbaaTask implements LaunchTask {
    public String featureEnabledCache;

    @Override
    public final String key() {
        return "NewPumbaaTask";
    }

    @Override
    public final TriggerType triggerType() {
        return TaskDefaults.getDefaultTriggerType(this);
    }

    @Override
    public final TaskType2 type() {
        return TaskType2.BACKGROUND;
    }

    @Override
    public final int targetProcess() {
        return 16777215;
    }

    @Override
    public final boolean meetTrigger() {
        return true;
    }

    @Override
    public final boolean serialExecute() {
        return false;
    }

    @Override
    public final void run(Context context) {
        // With no context the task returns before any timing, transaction or log.
        if (context == null) {
            return;
        }
        TimingInfo timing = new TimingInfo();
        timing.startNanos = SystemClock.elapsedRealtimeNanos();
        timing.threadCpuStartNanos = Debug.threadCpuTimeNanos();
        // Kept apart so the cost log below measures from the same instant the TimingInfo records.
        final long transactionStart = timing.startNanos;

        TransactionBody body = new TransactionBody(this, timing, context);
        // When the guard is already set the body is skipped, but the cost log below still runs and
        // reports only the time of this check.
        if (!TransactionGuard.completed.get()) {
            try {
                body.invoke();
            } catch (Throwable e) {
                // Failures are wrapped into a result and reported instead of being thrown
                ResultFailure failure = new ResultFailure(e);
                Result2.constructor_impl(failure);
                Throwable error = Result2.exceptionOrNull_impl(failure);
                if (error != null) {
                    ErrorReporter2.report("PumbaaSDK#transaction", "ensure_not_reach_here", error);
                }
            }
        }
        // Divides elapsed nanoseconds by 1,000,000 to get whole milliseconds, so 12,400,000 ns
        // logs as 12 ms.
        StringBuilderUtils.finish(
                StringBuilderUtils.obtain()
                        .append("PumbaaSDK active cost ")
                        .append((SystemClock.elapsedRealtimeNanos() - transactionStart) / 1000000)
                        .append(" ms.")
        );
    }

    @Override
    public final List finalizedBy() {
        return null;
    }
}
