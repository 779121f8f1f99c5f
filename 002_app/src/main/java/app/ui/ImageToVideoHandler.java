/*
 * Launches GenerateFromImageBlock on the handler's scope with the whole request config and task
 * handle, leaving the building of the request to that block. Unlike generateVideo, this method
 * does not store the handle on the handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class ImageToVideoHandler extends VideoGenerationHandler {
    public ImageToVideoHandler(CoroutineScope coroutineScope, VideoPublishEditModel videoPublishEditModel, AIGCTaskGateway aIGCTaskGateway) {
        super(coroutineScope, videoPublishEditModel, aIGCTaskGateway);
    }

    public final void generateFromImage(RequestConfig4 requestConfig4, float f, float f2, TaskHandle2 taskHandle2, boolean z) {
        CoroutineScope coroutineScope = this.scope;
        // Without a scope nothing is launched and no error is raised.
        if (coroutineScope != null) {
            CoroutineLauncher.launch(coroutineScope, null, null, new GenerateFromImageBlock(this, requestConfig4, taskHandle2, null), 3);
        }
    }
}
