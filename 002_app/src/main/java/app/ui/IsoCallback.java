/*
 * Receives the ISO value for a OneKeyProcessor. It stores the value in slot 0 of a shared array,
 * logs it under the processor's tag and counts down the processor's latch once.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

public final class IsoCallback implements IntCallback {
    public final int[] isoOut;
    public final OneKeyProcessor processor;

    @Override
    public final void onIso(int iso) {
        // Written before the countdown, so a thread released by the latch can read it.
        this.isoOut[0] = iso;
        AVLog.e(processor.tag,
                StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("get iso ").append(iso)));
        processor.latch.countDown();
    }

    public IsoCallback(int[] isoOut, OneKeyProcessor processor) {
        this.isoOut = isoOut;
        this.processor = processor;
    }
}
