/*
 * Contract for a creation task source: continuation-style readiness and prompt submission, state
 * and result flows, and cancel.
 */
package app.ui;

import X._03X3;

import kotlin.Unit;

public interface CreationTaskRepository extends ApiComponent {

    Object ensureReady(_03X3<? super Unit> continuation);

    StateFlow2<CreationTaskState> observeStates();

    StateFlow2<CreationTaskOutcome> observeResults();

    Object submitPrompt(String prompt, _03X3<? super Unit> continuation);

    void cancel();
}
