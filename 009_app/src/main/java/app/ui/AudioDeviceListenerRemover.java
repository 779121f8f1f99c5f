/*
 * Removes a communication-device-changed listener from a sync task's AudioManager when invoked,
 * taking a Throwable it does not use.
 */
package app.ui;

import android.media.AudioManager;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioDeviceListenerRemover extends _02pH implements Function1<Throwable, Unit> {
    public final AiMojiSyncTask task;
    public final AudioManager.OnCommunicationDeviceChangedListener listener;

    public AudioDeviceListenerRemover(AiMojiSyncTask task, AudioManager.OnCommunicationDeviceChangedListener listener) {
        super(1);
        this.task = task;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object it) {
        // Unlike the listener, which is fixed at construction, the AudioManager is taken from the
        // task when invoked; if it is null, the call does nothing.
        AudioManager audioManager = this.task.audioManager;
        if (audioManager != null) {
            audioManager.removeOnCommunicationDeviceChangedListener(this.listener);
        }
        return Unit.INSTANCE;
    }
}
