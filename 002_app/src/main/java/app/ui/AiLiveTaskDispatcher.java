/*
 * Contract for a live creation task component, known only through its signatures: accessors for
 * source, tag, task type and start time, hooks that take a creative with its create state, and
 * methods that pair an edit model or track slot with a creative, state, prompt or string value.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface AiLiveTaskDispatcher extends ApiComponent {
    String getSource();
    long getStartTime();
    String getTag();
    String getTaskType();
    void notifySourceUpdate(String source, boolean isSinglePage);
    void onCreativeStateChanged(CreativeModel creative, CreateState state);
    boolean canApplyCreative(CreativeModel creative, CreateState state);
    void onCreativeRetry(CreativeModel creative, CreateState state);
    void onTaskFinished(boolean isNewCompositionMode, String errorType, String errorMsg, boolean isRetryFlow);
    void applyCreativeToSlot(NLETrackSlot slot, CreativeModel creative);
    void applyEditModelToSlot(VideoPublishEditModel editModel, NLETrackSlot slot);
    /**
     * The only method that takes a task callback, so the outcome of applying a create state is
     * reported through it.
     */
    void applyCreateState(VideoPublishEditModel editModel, CreateState state, AILivePhotoTaskCallback callback);
    void setStartTime(long startTime);
    void bindEditModel(VideoPublishEditModel editModel, String value);
    void applyPrompt(VideoPublishEditModel editModel, PromptModel prompt, String value, long time);
}
