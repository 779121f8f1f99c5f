/*
 * Base class for image-generation handlers. It fixes the panel name "ai_image", the text-to-image
 * create tab and template type, and takes the generate count from QuotaConfig's default image
 * quota. Subclasses build the request and then call generateImage, which starts the work on the
 * handler's scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public abstract class ImageGenerationHandler extends AIGCTaskHandler {
    @Override
    public final String getPanelName() {
        return "ai_image";
    }

    @Override
    public final CreateTabType getCreateTab() {
        return CreateTabType.EP_AIGC_T2I;
    }

    @Override
    public final int getGenerateCount() {
        return QuotaConfig.defaultImageQuota();
    }

    @Override
    public final ImageTemplateType getImageTemplateType() {
        return ImageTemplateType.TEXT_2_IMAGE;
    }

    public ImageGenerationHandler(CoroutineScope coroutineScope, VideoPublishEditModel videoPublishEditModel, AIGCTaskGateway aIGCTaskGateway) {
        super(coroutineScope, videoPublishEditModel, aIGCTaskGateway);
    }

    public final void generateImage(String str, TaskHandle2 taskHandle2, EditorProTaskParams editorProTaskParams, boolean z, AigcSourceType aigcSourceType, TaskTypeEnum2 taskTypeEnum2) {
        // The handle is stored before the scope check, so it is kept even when there is no scope
        // and nothing is launched.
        this.taskHandle = taskHandle2;
        CoroutineScope coroutineScope = this.scope;
        if (coroutineScope != null) {
            CoroutineLauncher.launch(coroutineScope, null, null, new GenerateImageBlock(this, taskTypeEnum2, editorProTaskParams, aigcSourceType, str, z, taskHandle2, null), 3);
        }
    }
}
