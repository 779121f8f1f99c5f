/*
 * Handles the observer-environment stage of scoring. On success it reports the stage, cancels any
 * job stored in PriorityScoreUpdater.job, launches InitPriorityScoreContinuation with this
 * request's data on PriorityScoreUpdater.scope, and stores the new job in the same field. On
 * failure it reports the error and runs the pending onDone, using the doneFlag shared with the
 * scoring callbacks.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class PitayaObserverCallback implements ModelHandle {

    public final List<Map<String, Object>> conversations;
    public final long requestId;
    public final BooleanRef doneFlag;
    public final Function0<Unit> onDone;
    public final long startTimeMillis;
    public final ScoreResult config;

    public PitayaObserverCallback(
            long requestId,
            long startTimeMillis,
            ScoreResult config,
            List conversations,
            Function0 onDone,
            BooleanRef doneFlag) {
        this.conversations = conversations;
        this.requestId = requestId;
        this.doneFlag = doneFlag;
        this.onDone = onDone;
        this.startTimeMillis = startTimeMillis;
        this.config = config;
    }

    @Override
    public final void onSuccess(Object data) {
        MessageRequestReporter.reportInferenceResult(MessageRequestInferenceType.OBSERVER_ENV, true, null);
        // Only one job is kept in this static field, so a newer success cancels the earlier run
        // before replacing it.
        JobSupport job = PriorityScoreUpdater.job;
        if (job != null) {
            job.cancel(null);
        }
        PriorityScoreUpdater.job = CoroutineLauncher.launch(
            (CoroutineScope) PriorityScoreUpdater.scope.getValue(),
            null,
            null,
            new InitPriorityScoreContinuation(
                conversations,
                requestId,
                doneFlag,
                onDone,
                startTimeMillis,
                config,
                null
            ),
            3
        );
    }

    @Override
    public final void onProgress(Map<String, ? extends Object> map) {
    }

    @Override
    public final void onError(ProcessorException exception) {
        MessageRequestReporter.reportInferenceResult(MessageRequestInferenceType.OBSERVER_ENV, false, exception.getMessage());
        // If doneFlag is already set, onDone is not run again. A null onDone still sets the flag,
        // so later callbacks also skip it.
        if (!doneFlag.element) {
            Function0<Unit> function = onDone;
            if (function != null) {
                function.invoke();
            }
            doneFlag.element = true;
        }
    }
}
