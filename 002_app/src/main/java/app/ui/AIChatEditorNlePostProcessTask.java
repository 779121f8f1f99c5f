/*
 * Child-task wrapper for the NLE post-process step. buildInput gathers values from the persist
 * step's output, the parent task input and the server step's output. It returns null, which the
 * log calls a skip, when a required value is blank. buildOutputState writes the step's result back
 * into the shared child output, where AIChatEditorMaeGenerateTask's retry check reads coverPath
 * and prebuiltEditModelPath. It then serializes the whole input into the returned task info.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorMAEServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorNLEPostProcessTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorNLEPostProcessTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorPersistTaskNleTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import kotlin.text.StringsKt;

public final class AIChatEditorNlePostProcessTask extends AbsChildTask {
  public final AbsTask<AIChatEditorNLEPostProcessTaskInput, AIChatEditorNLEPostProcessTaskOutput> absTask;
  
  public final StepInfo step;
  
  @Override
  public final StepInfo getStep() {
    return this.step;
  }
  
  @Override
  public final AbsTask<AIChatEditorNLEPostProcessTaskInput, AIChatEditorNLEPostProcessTaskOutput> getTask() {
    return this.absTask;
  }
  
  /**
   * The same task and step go to the superclass and to this class's own fields, which the getters
   * return.
   */
  public AIChatEditorNlePostProcessTask(AiChatNlePostProcessTask postProcessTask, StepInfo step) {
    super(postProcessTask, step);
    this.absTask = postProcessTask;
    this.step = step;
  }
  
  @Override
  public final TaskRequest buildInput(AigcTaskInfo taskInfo, PublicTaskInput input) {
    // input.childTaskOutPut is read without a null check, so both input and its child output must
    // be non-null here.
    AIChatEditorPersistTaskNleTaskOutput persistOutput = input.childTaskOutPut.aiChatEditorPersistTaskNleTaskOutput;
    String templateMetaJson = "";
    String nleModelPath;
    if (persistOutput != null) {
      nleModelPath = persistOutput.nleModelPath;
    } else {
      nleModelPath = null;
    } 
    if (nleModelPath == null)
      nleModelPath = "";
    // A missing persist output, a null path and a blank path all end here as a blank string, and
    // no input is built.
    if (StringsKt.isBlank(nleModelPath)) {
      StringBuilder stringBuilder = StringBuilderUtils.obtain().append("AIChatEditorChildTaskNLEPostProcess getInput: skip, nleModelPath is blank. creationId=");
      stringBuilder.append(taskInfo.creationId);
      AigcLogger.log(StringBuilderUtils.build(stringBuilder));
      return null;
    } 
    CommonParentTaskInput commonParentTaskInput = input.parentTaskInput.commonParentTaskInput;
    String conversationId = "";
    // Resolves the conversation id in order: a non-blank parent conversation id, then the parent
    // creationId if that id is blank, then taskInfo.creationId. A null parent conversation id
    // skips the parent creationId. Example: conversation id null, parent creationId "c1", task
    // creationId "t1" gives "t1"; a conversation id of spaces gives "c1".
    if (commonParentTaskInput != null) {
      String parentConversationId = commonParentTaskInput.aiChatEditorConversationId;
      if (parentConversationId != null) {
        conversationId = parentConversationId;
        if (StringsKt.isBlank(parentConversationId)) {
          conversationId = commonParentTaskInput.creationId;
          if (conversationId == null)
            conversationId = ""; 
        } 
      } 
    } 
    if (StringsKt.isBlank(conversationId))
      conversationId = taskInfo.creationId; 
    String messageId = "";
    if (commonParentTaskInput != null) {
      String parentMessageId = commonParentTaskInput.aiChatEditorMessageId;
      if (parentMessageId != null)
        messageId = parentMessageId; 
    } 
    // The message id has no fallback, so a missing or blank parent message id always skips the
    // step.
    if (StringsKt.isBlank(conversationId) || StringsKt.isBlank(messageId)) {
      StringBuilder stringBuilder = StringBuilderUtils.obtain().append("AIChatEditorChildTaskNLEPostProcess getInput: skip, conversationId=");
      stringBuilder.append(conversationId);
      stringBuilder.append(" messageId=");
      stringBuilder.append(messageId);
      AigcLogger.log(StringBuilderUtils.build(stringBuilder));
      return null;
    } 
    Source source = taskInfo.source;
    String templateId = "";
    int templateType = 0;
    String jobType = "";
    // Without a parent input, the template fields stay at "", 0 and "".
    if (commonParentTaskInput != null) {
      if (commonParentTaskInput.templateId != null)
        templateId = commonParentTaskInput.templateId; 
      templateType = commonParentTaskInput.templateType;
      if (commonParentTaskInput.jobType != null)
        jobType = commonParentTaskInput.jobType; 
    } 
    // Template metadata comes from the server step's output and is "" when that output or its
    // field is null.
    AIChatEditorMAEServerTaskOutput serverOutput = input.childTaskOutPut.aiChatEditorMaeServerTaskOutput;
    if (serverOutput != null) {
      String serverTemplateMetaJson = serverOutput.templateMetaJson;
      if (serverTemplateMetaJson != null)
        templateMetaJson = serverTemplateMetaJson; 
    } 
    AIChatEditorNLEPostProcessTaskInput postProcessInput = new AIChatEditorNLEPostProcessTaskInput(source, conversationId, messageId, nleModelPath, templateId, templateType, jobType, templateMetaJson);
    // The start trace is recorded only when an input was actually built.
    PipelineTracer.traceStepStart(this.step.getStepName(), input, postProcessInput);
    return postProcessInput;
  }
  
  @Override
  public final AigcTaskInfo buildOutputState(AigcTaskInfo taskInfo, PublicTaskInput input, AbsTaskOutput output) {
    AIChatEditorNLEPostProcessTaskOutput postProcessOutput = (AIChatEditorNLEPostProcessTaskOutput)output;
    PipelineTracer.traceStepEnd(this.step.getStepName(), input, postProcessOutput);
    // The end trace is written even for a null output, but a null output then returns null without
    // touching any state.
    if (postProcessOutput == null)
      return null; 
    // Combines the status, error code and message from taskInfo with the step's cover path,
    // prebuilt edit model path and music id. It replaces any earlier post-process output.
    input.childTaskOutPut.aiChatEditorNLEPostProcessTaskOutput = new AIChatEditorNLEPostProcessTaskOutput(taskInfo.status, taskInfo.errorCode, taskInfo.errorMessage, postProcessOutput.coverPath, postProcessOutput.prebuiltEditModelPath, postProcessOutput.musicId);
    // The input is serialized after the update above, so the JSON includes the new post-process
    // output. A null result is stored as an empty string.
    String serialized = ChildTaskSerializer.serialize(input);
    String childOutputJson = serialized == null ? "" : serialized;
    return AigcTaskInfo.copy(taskInfo, null, null, null, null, null, null, this.step.getStepName(), 0, null, null, null, 0, null, childOutputJson, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0, null, 268427199);
  }
}
