/*
 * Progress listener that copies only the float progress value into the shared PlayerState16, when
 * one is set; finish and time updates are ignored.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ProgressListener8 implements ProgressListenerBase {
    public final AtomicReference<PlayerState16> modelRef;

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTimeUpdate(float f, int i, boolean z) {
    }

    public ProgressListener8(AtomicReference<PlayerState16> atomicReference) {
        this.modelRef = atomicReference;
    }

    @Override
    public final void onProgress(int i, boolean z, boolean z2, float f, List<Integer> list) {
        PlayerState16 playerState16 = this.modelRef.get();
        if (playerState16 != null) {
            // All other arguments, including the list, are dropped.
            playerState16.progress = f;
        }
    }
}
