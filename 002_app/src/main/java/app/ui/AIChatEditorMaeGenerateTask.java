/*
 * Defines the five-step MAE generate pipeline and, on retry, picks the step to resume from.
 * createChildTaskConfigs lists the steps in run order: server call, NLE restore, URS download,
 * persist, then post-process. resolveRetryStep checks each step's saved output in that same order
 * and stops at the first one that is missing. It clears that output and every later one in the
 * shared child output object, then returns a STOPPED copy of the task info that names the step.
 * Clearing the later outputs means no stale result survives once an earlier step is redone.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorMAEServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorNLEPostProcessTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorPersistTaskNleTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorUrsDownloadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AIChatEditorMaeGenerateTask extends BaseAIChatEditorTask {
  /**
   * Resolved once from the enum, so getTypeName returns the same string every time.
   */
  public final String typeName = AsyncTaskType.AICHAT_EDITOR_MAE_GENERATE.getTypeName();
  
  public final boolean enabled = true;
  
  @Override
  public final String getTypeName() {
    return this.typeName;
  }
  
  @Override
  public final List<LeanStep> createChildTaskConfigs() {
    // Each wrapper pairs a concrete task with its StepInfo. The list order is the order
    // resolveRetryStep checks. The integer arguments 70, 5, 15, 5 and 5 sum to 100, so the server
    // step holds 70 of that total.
    return CollectionsKt.listOf(new LeanStep[] { 
          new LeanStep((AbsChildTask)new ChatEditorMaeServerTask(new AIChatEditorMAEServerTask(), StepInfo.SERVER), 70), new LeanStep((AbsChildTask)new AiChatEditorNleRestoreChildTask(new NleRestoreTask(), StepInfo.NLE_RESTORE), 5), new LeanStep((AbsChildTask)new ChatEditorUrsDownloadTask(new AIChatEditorUrsDownloadTask(), StepInfo.URS_DOWNLOAD), 15), new LeanStep((AbsChildTask)new ChatEditorPersistNleTask(new AiChatEditorPersistTask(), StepInfo.AICHAT_EDITOR_PERSIST_TASK_NLE), 5), 
          new LeanStep((AbsChildTask)new AIChatEditorNlePostProcessTask(new AiChatNlePostProcessTask(), StepInfo.AICHAT_EDITOR_NLE_POST_PROCESS), 5) });
  }
  
  @Override
  public final boolean isEnabled() {
    return this.enabled;
  }
  
  @Override
  public final AigcTaskInfo resolveRetryStep(AigcTaskInfo taskInfo, PublicTaskInput input) {
    AIChatEditorNLEPostProcessTaskOutput postProcessOutput;
    AIChatEditorPersistTaskNleTaskOutput persistOutput;
    AIChatEditorUrsDownloadTaskOutput ursDownloadOutput;
    String path;
    NleRestoreTaskOutput nleRestoreOutput;
    ChildTaskOutput childTaskOutput;
    AIChatEditorMAEServerTaskOutput serverOutput;
    if (input != null) {
      childTaskOutput = input.childTaskOutPut;
      if (childTaskOutput != null) {
        serverOutput = childTaskOutput.aiChatEditorMaeServerTaskOutput;
      } else {
        serverOutput = null;
      } 
    } else {
      childTaskOutput = null;
      serverOutput = null;
    } 
    boolean hasServer = false;
    // The server step counts as done only when nleDraftPath is non-blank and names a file that
    // still exists on disk. A recorded path whose file was deleted forces a rerun.
    if (serverOutput != null && (path = serverOutput.nleDraftPath) != null)
      if (!StringsKt.isBlank(path) && 
        (new LocalFile(path)).exists()) {
        hasServer = true;
      } else {
        hasServer = false;
      }  
    boolean hasNle = false;
    // Uses the same rule for the NLE restore step's nleModelPath: the path must be non-blank and
    // the file must exist.
    if (childTaskOutput != null && (nleRestoreOutput = childTaskOutput.nleRestoreTaskOutput) != null && (path = nleRestoreOutput.nleModelPath) != null)
      if (!StringsKt.isBlank(path) && 
        (new LocalFile(path)).exists()) {
        hasNle = true;
      } else {
        hasNle = false;
      }  
    boolean hasUrs = false;
    // The URS step is judged by localizedNleModelPath, with the same existence check.
    if (childTaskOutput != null && (ursDownloadOutput = childTaskOutput.aiChatEditorUrsDownloadTaskOutput) != null && (path = ursDownloadOutput.localizedNleModelPath) != null)
      if (!StringsKt.isBlank(path) && 
        (new LocalFile(path)).exists()) {
        hasUrs = true;
      } else {
        hasUrs = false;
      }  
    boolean hasPersist = false;
    // The persist step is judged by its own nleModelPath, which is a separate field from the NLE
    // restore one.
    if (childTaskOutput != null && (persistOutput = childTaskOutput.aiChatEditorPersistTaskNleTaskOutput) != null && (path = persistOutput.nleModelPath) != null)
      if (!StringsKt.isBlank(path) && 
        (new LocalFile(path)).exists()) {
        hasPersist = true;
      } else {
        hasPersist = false;
      }  
    boolean hasPostProcess = false;
    // Post-process is checked differently: no file lookup is done, and either a non-blank
    // coverPath or a non-blank prebuiltEditModelPath is enough.
    if (childTaskOutput != null && (postProcessOutput = childTaskOutput.aiChatEditorNLEPostProcessTaskOutput) != null) {
      String coverPath = postProcessOutput.coverPath;
      if (coverPath != null && !StringsKt.isBlank(coverPath)) {
        hasPostProcess = true;
      } else {
        String prebuiltEditModelPath = postProcessOutput.prebuiltEditModelPath;
        if (prebuiltEditModelPath != null && !StringsKt.isBlank(prebuiltEditModelPath))
          hasPostProcess = true; 
      } 
    } 
    // The checks form a cascade in which the first false flag wins, even when later flags are
    // true. Example: server true, NLE false, URS true gives the gate NLE_RESTORE, and the URS,
    // persist and post-process outputs are all cleared.
    if (!hasServer) {
      // The child output is changed in place, so the caller's input object sees the cleared fields
      // after this returns.
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorMaeServerTaskOutput = null; 
      if (childTaskOutput != null)
        childTaskOutput.nleRestoreTaskOutput = null; 
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorUrsDownloadTaskOutput = null; 
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorPersistTaskNleTaskOutput = null; 
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorNLEPostProcessTaskOutput = null; 
      String stepName = StepInfo.SERVER.getStepName();
      // All five flags are logged, including those after the gate, which shows which later outputs
      // existed before they were cleared.
      log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("AIChatEditorMAE retry resolved gateStep=").append(stepName).append(", hasServer=").append(hasServer).append(", hasNle=").append(hasNle).append(", hasUrs=").append(hasUrs).append(", hasPersist=").append(hasPersist).append(", hasPostProcess=").append(hasPostProcess)));
      // Returns a copy of taskInfo that records status STOPPED and the gate step name.
      return AigcTaskInfo.copy(taskInfo, null, null, null, null, "STOPPED", null, stepName, 0, null, null, null, 0, null, null, null, 0, "", "", null, 0L, null, 0L, null, null, null, 0, null, 268074927);
    } 
    if (!hasNle) {
      if (childTaskOutput != null)
        childTaskOutput.nleRestoreTaskOutput = null; 
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorUrsDownloadTaskOutput = null; 
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorPersistTaskNleTaskOutput = null; 
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorNLEPostProcessTaskOutput = null; 
      String stepName = StepInfo.NLE_RESTORE.getStepName();
      log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("AIChatEditorMAE retry resolved gateStep=").append(stepName).append(", hasServer=").append(hasServer).append(", hasNle=").append(hasNle).append(", hasUrs=").append(hasUrs).append(", hasPersist=").append(hasPersist).append(", hasPostProcess=").append(hasPostProcess)));
      return AigcTaskInfo.copy(taskInfo, null, null, null, null, "STOPPED", null, stepName, 0, null, null, null, 0, null, null, null, 0, "", "", null, 0L, null, 0L, null, null, null, 0, null, 268074927);
    } 
    if (!hasUrs) {
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorUrsDownloadTaskOutput = null; 
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorPersistTaskNleTaskOutput = null; 
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorNLEPostProcessTaskOutput = null; 
      String stepName = StepInfo.URS_DOWNLOAD.getStepName();
      log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("AIChatEditorMAE retry resolved gateStep=").append(stepName).append(", hasServer=").append(hasServer).append(", hasNle=").append(hasNle).append(", hasUrs=").append(hasUrs).append(", hasPersist=").append(hasPersist).append(", hasPostProcess=").append(hasPostProcess)));
      return AigcTaskInfo.copy(taskInfo, null, null, null, null, "STOPPED", null, stepName, 0, null, null, null, 0, null, null, null, 0, "", "", null, 0L, null, 0L, null, null, null, 0, null, 268074927);
    } 
    if (!hasPersist) {
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorPersistTaskNleTaskOutput = null; 
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorNLEPostProcessTaskOutput = null; 
      String stepName = StepInfo.AICHAT_EDITOR_PERSIST_TASK_NLE.getStepName();
      log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("AIChatEditorMAE retry resolved gateStep=").append(stepName).append(", hasServer=").append(hasServer).append(", hasNle=").append(hasNle).append(", hasUrs=").append(hasUrs).append(", hasPersist=").append(hasPersist).append(", hasPostProcess=").append(hasPostProcess)));
      return AigcTaskInfo.copy(taskInfo, null, null, null, null, "STOPPED", null, stepName, 0, null, null, null, 0, null, null, null, 0, "", "", null, 0L, null, 0L, null, null, null, 0, null, 268074927);
    } 
    if (!hasPostProcess) {
      if (childTaskOutput != null)
        childTaskOutput.aiChatEditorNLEPostProcessTaskOutput = null; 
      String stepName = StepInfo.AICHAT_EDITOR_NLE_POST_PROCESS.getStepName();
      log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("AIChatEditorMAE retry resolved gateStep=").append(stepName).append(", hasServer=").append(hasServer).append(", hasNle=").append(hasNle).append(", hasUrs=").append(hasUrs).append(", hasPersist=").append(hasPersist).append(", hasPostProcess=").append(hasPostProcess)));
      return AigcTaskInfo.copy(taskInfo, null, null, null, null, "STOPPED", null, stepName, 0, null, null, null, 0, null, null, null, 0, "", "", null, 0L, null, 0L, null, null, null, 0, null, 268074927);
    } 
    // When all five flags are true, nothing is cleared and the post-process step is still reported
    // as the gate step.
    String stepName = StepInfo.AICHAT_EDITOR_NLE_POST_PROCESS.getStepName();
    log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("AIChatEditorMAE retry resolved gateStep=").append(stepName).append(", hasServer=").append(hasServer).append(", hasNle=").append(hasNle).append(", hasUrs=").append(hasUrs).append(", hasPersist=").append(hasPersist).append(", hasPostProcess=").append(hasPostProcess)));
    return AigcTaskInfo.copy(taskInfo, null, null, null, null, "STOPPED", null, stepName, 0, null, null, null, 0, null, null, null, 0, "", "", null, 0L, null, 0L, null, null, null, 0, null, 268074927);
  }
}
