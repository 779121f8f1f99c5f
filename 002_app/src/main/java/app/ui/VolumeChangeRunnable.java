/*
 * Runnable that compares the receiver's current volume with the last seen one, reports a rise or
 * fall to the engine via LJJJIL, records the new value and clears the receiver's pending flag.
 */
package app.ui;

public final class VolumeChangeRunnable implements Runnable {
    public final VolumeReceiver receiver;

    @Override
    public final void run() {
        TraceLogger.enter("VolumeChangeReceiver@cc9f.onReceive$1");
        try {
            dispatchVolumeChange();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("VolumeChangeReceiver@cc9f.onReceive$1");
    }

    public final void dispatchVolumeChange() {
        VolumeReceiver volumeReceiver = receiver;
        VolumeState state = volumeReceiver.volumeState;
        if (state != null) {
            int i = state.currentVolume();
            int i2 = state.lastVolume;
            if (i > i2) {
                // E.g. last 5 and current 7 calls LJJJIL(5, 7, true) and stores 7; equal values
                // call nothing but are still stored.
                state.engine.LJJJIL(i2, i, true);
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("volume increase from ").append(state.lastVolume).append(" to").append(i));
                DebugLog2.dump();
            } else if (i < i2) {
                state.engine.LJJJIL(i2, i, false);
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("volume decrease from ").append(state.lastVolume).append(" to").append(i));
                DebugLog2.dump();
            }
            state.lastVolume = i;
        }
        // The pending flag is cleared even when no VolumeState is attached.
        volumeReceiver.pending = false;
    }

    public VolumeChangeRunnable(VolumeReceiver volumeReceiver) {
        this.receiver = volumeReceiver;
    }
}
