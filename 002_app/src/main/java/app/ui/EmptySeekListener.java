/*
 * Shared seek listener that ignores seek completion. Pass INSTANCE where a listener is required
 * but no reaction is wanted.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEListenerSeek;

public final class EmptySeekListener implements INLEListenerSeek {
    public static final EmptySeekListener INSTANCE = new EmptySeekListener();

    @Override
    public final void onSeekDone(int i) {
    }
}
