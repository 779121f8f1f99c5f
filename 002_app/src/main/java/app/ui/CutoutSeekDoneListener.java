/*
 * Seek listener that forwards each completed seek to the brush controller.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEListenerSeek;

public final class CutoutSeekDoneListener implements INLEListenerSeek {
    public final BrushController brushController;

    public CutoutSeekDoneListener(BrushController brushController) {
        this.brushController = brushController;
    }

    @Override
    public final void onSeekDone(int status) {
        // The status code is not examined, so every completion triggers onSeekFinished.
        brushController.onSeekFinished();
    }
}
