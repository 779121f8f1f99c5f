/*
 * Posts a SmartTrimSeekTask with the frame time through MainHandler3 with zero delay for each
 * video refresh, instead of running the range checks inline.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEListenerVideoOutput;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimFragment;

/** Posts a seek task for each refreshed video frame. */
public final class SmartTrimVideoOutputListener implements INLEListenerVideoOutput {

    public final SmartTrimFragment fragment;

    public SmartTrimVideoOutputListener(SmartTrimFragment SmartTrimFragment) {
        this.fragment = SmartTrimFragment;
    }

    @Override
    public void onRefresh(int code, long time) {
        // Nonzero codes are dropped, so only code 0 refreshes update currentPosition and drive the
        // range skipping.
        if (code == 0) {
            MainHandler3.postDelayed(0L, new SmartTrimSeekTask(this.fragment, time));
        }
    }
}
