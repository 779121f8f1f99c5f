package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEListenerSeek;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimFragment;

/** Pauses the player once the seek near the end of the kept ranges is done. */
public final class SmartTrimSeekDoneListener implements INLEListenerSeek {

    public final SmartTrimFragment fragment;

    /** End of the kept ranges. */
    public final long targetEnd;

    /** Distance before the end from which the player is paused. */
    public final long margin;

    public SmartTrimSeekDoneListener(SmartTrimFragment SmartTrimFragment, long targetEnd, long margin) {
        this.fragment = SmartTrimFragment;
        this.targetEnd = targetEnd;
        this.margin = margin;
    }

    /**
     * Pauses only if the latest rendered position, set by each seek task, is at or past targetEnd
     * minus margin. The seek result code is ignored.
     */
    @Override
    public void onSeekDone(int result) {
        if (this.fragment.currentPosition >= this.targetEnd - this.margin) {
            EditorHost3 editorHost = this.fragment.editorHost;
            if (editorHost != null) {
                Player2 player = editorHost.getPlayer();
                if (player != null) {
                    player.pause(false);
                }
            }
        }
    }
}
