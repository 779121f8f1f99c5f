/*
 * When a track slot changes, passes the owning handler's current edit model and both slots to
 * AigcMediaItemRestorer.restore.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import eko.AigcMediaItemRestorer;

public final class TrackSlotChangeListener implements RecordSpec {
    public final TrackEditHandler owner;

    public TrackSlotChangeListener(TrackEditHandler trackEditHandler) {
        this.owner = trackEditHandler;
    }

    @Override
    public final void onSlotChanged(NLETrackSlot nLETrackSlot, NLETrackSlot nLETrackSlot2) {
        // The model is read from the owner on every change, so it follows any model the owner
        // swaps in.
        VideoPublishEditModel videoPublishEditModel = this.owner.getEditModel();
        // Calling getClass on INSTANCE only fails if the singleton is null; restore itself is
        // called statically.
        AigcMediaItemRestorer.INSTANCE.getClass();
        AigcMediaItemRestorer.restore(videoPublishEditModel, nLETrackSlot, nLETrackSlot2);
    }
}
