/*
 * Reads localSoundBatchTimeOut from the SoundTimeoutConfig singleton on every invoke, so each call
 * sees the current value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LocalSoundBatchTimeOut extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return SoundTimeoutConfig.getInstance().localSoundBatchTimeOut;
    }

    public LocalSoundBatchTimeOut() {
        super(0);
    }
}
