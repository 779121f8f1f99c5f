/*
 * Declares the operations an AI live workflow adapter offers for tasks named by taskId. These
 * cover submitting, cancelling, stopping and releasing tasks, observing their create state and
 * progress, and managing drafts along with their title, description and content. Methods returning
 * Object take a _03X3 continuation last, whose type argument names the result, such as Boolean for
 * isDraftExists.
 */
package com.ss.android.ugc.aweme.aigc.ailive.workflow;

import X._03Fu;
import X._03X3;

import app.ui.LegacySubmitInput;
import app.ui.ScopeHolder2;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState;

import kotlin.Unit;

public interface AILiveWorflowAdapterApi {
    /**
     * Companion exposes ScopeHolder2.INSTANCE as a constant on the interface.
     */
    public static final ScopeHolder2 Companion = ScopeHolder2.INSTANCE;

    Object cancelTask(String taskId, _03X3<? super Unit> continuation);

    void clearCache(String taskId);

    Object deleteDraft(String taskId, _03X3<? super Unit> continuation);

    Object isDraftExists(String taskId, _03X3<? super Boolean> continuation);

    Object listDrafts(_03X3 continuation);

    Object loadCreateState(String taskId, _03X3<? super CreateState> continuation);

    Object moveDraft(String taskId, String target, _03X3<? super Unit> continuation);

    /**
     * Takes a Lifecycle and the autoStart and fromDraft flags along with the task id, and its
     * continuation expects a _03Fu of CreateState.
     */
    Object observeCreateState(String taskId, Lifecycle lifecycle, boolean autoStart, boolean fromDraft, _03X3<? super _03Fu<? extends CreateState>> continuation);

    Object observeProgress(String taskId, _03X3<? super _03Fu<Integer>> continuation);

    void reportTaskStatus(String taskId, boolean success);

    Object resolveResultPath(LegacySubmitInput input, _03X3<? super String> continuation);

    Object saveDraftContent(String taskId, String content, _03X3<? super Unit> continuation);

    Object submitTask(String taskId, _03X3<? super CreateState> continuation);

    Object updateDescription(String taskId, String description, _03X3<? super Unit> continuation);

    Object updateTitle(String taskId, String title, _03X3<? super Unit> continuation);

    void releaseTask(String taskId);

    void stopTask(String taskId);
}
