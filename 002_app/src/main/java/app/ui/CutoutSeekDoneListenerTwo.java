/*
 * Seek listener that calls the cutout editor's onSeekFinished on every seek completion, whatever
 * status is reported.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEListenerSeek;

public final class CutoutSeekDoneListenerTwo implements INLEListenerSeek {
    public final CutoutEditor editor;

    public CutoutSeekDoneListenerTwo(CutoutEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onSeekDone(int status) {
        editor.onSeekFinished();
    }
}
