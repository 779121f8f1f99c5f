/*
 * Answers whether the edit container scene supports memory optimisation, using the jump-to-publish
 * flag, the next-click flag and the MemoryOptFlags switch.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.EditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;

import kotlin.jvm.functions.Function0;

import memory.MemoryOptFlags;

public final class MemoryOptSupportCheck extends FunctionReferenceBase implements Function0<Boolean> {

    public MemoryOptSupportCheck(VideoEditContainerScene editContainerScene) {
        super(0, editContainerScene, VideoEditContainerScene.class, "isSupportMemoryOpt", "isSupportMemoryOpt()Z", 0);
    }

    public Boolean invoke() {
        VideoEditContainerScene scene = (VideoEditContainerScene) this.receiver;
        boolean memoryOptEnabled = MemoryOptFlags.isEnabled();
        EditModel editModel = scene.publishModel.creativeModel.editModel;
        // The "next" click is consumed by this check.
        boolean hasClickNext = editModel.hasClickNext;
        // The flag is cleared before the result is returned, so a second call reads hasClickNext
        // as false.
        editModel.hasClickNext = false;
        // With hasJumpToPublish set, the result is true when the switch is off, or when the switch
        // is on and next was clicked.
        return editModel.hasJumpToPublish && (!memoryOptEnabled || hasClickNext);
    }
}
