/*
 * Base class for video-generation handlers. It fixes the panel name "ai_video" and the
 * text-to-video tab and template, and reads the generate count from a per-account key-value
 * setting. Subclasses call generateVideo, which stores the task handle and launches
 * GenerateVideoBlock on the scope.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public abstract class VideoGenerationHandler extends AIGCTaskHandler {
    @Override
    public final String getPanelName() {
        return "ai_video";
    }

    @Override
    public final CreateTabType getCreateTab() {
        return CreateTabType.EP_AIGC_T2V;
    }

    @Override
    public final int getGenerateCount() {
        // The key is "max_video_quota_" plus the account id, so account "42" reads
        // "max_video_quota_42"; when that key holds no value, 5 is returned.
        return ((Keva)QuotaConfig.kevaStore.getValue()).getInt(
                StringBuilderCache.release(StringBuilderCache.acquire().append("max_video_quota_").append((String) QuotaConfig.accountId.getValue())), 5
        );
    }

    @Override
    public final ImageTemplateType getImageTemplateType() {
        return ImageTemplateType.TEXT_2_VIDEO;
    }

    public VideoGenerationHandler(CoroutineScope coroutineScope, VideoPublishEditModel videoPublishEditModel, AIGCTaskGateway aIGCTaskGateway) {
        super(coroutineScope, videoPublishEditModel, aIGCTaskGateway);
    }

    public final void generateVideo(TaskType5 jobType2, String str, PromptSlot promptSlot, TaskHandle2 taskHandle2, EditorProTaskParams editorProTaskParams, AigcSourceType aigcSourceType, boolean z, TaskTypeEnum2 taskTypeEnum2) {
        // This is read first, so a null promptSlot or promptModel throws before the handle is
        // stored.
        String promptForAlgorithm = promptSlot.promptModel.promptForAlgorithm;
        this.taskHandle = taskHandle2;
        CoroutineScope coroutineScope = this.scope;
        if (coroutineScope != null) {
            CoroutineLauncher.launch(coroutineScope, null, null, new GenerateVideoBlock(this, taskTypeEnum2, editorProTaskParams, aigcSourceType, str, promptSlot, promptForAlgorithm, jobType2, z, taskHandle2, null), 3);
        }
    }
}
