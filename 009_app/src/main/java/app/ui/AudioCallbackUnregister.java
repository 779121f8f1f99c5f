/*
 * Detaches a sync task's audio device callback when invoked, so it can serve as a handler that
 * receives a Throwable once the task ends.
 */
package app.ui;

import android.media.AudioManager;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioCallbackUnregister extends _02pH implements Function1<Throwable, Unit> {
    public final AiMojiSyncTask task;

    public AudioCallbackUnregister(AiMojiSyncTask task) {
        super(1);
        this.task = task;
    }

    @Override
    public final Object invoke(Object it) {
        // The Throwable argument is ignored, and audioManager is read at call time, so a task
        // whose manager is still null leaves nothing to unregister.
        AiMojiSyncTask syncTask = this.task;
        AudioManager audioManager = syncTask.audioManager;
        if (audioManager != null) {
            audioManager.unregisterAudioDeviceCallback(syncTask.deviceCallback);
        }
        return Unit.INSTANCE;
    }
}
