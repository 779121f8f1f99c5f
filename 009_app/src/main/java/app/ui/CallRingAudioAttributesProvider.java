/*
 * Builds a new AudioAttributes on every invocation, with sonification content and
 * notification-ringtone usage, so the system treats sound played with these attributes as a
 * ringtone.
 */
package app.ui;

import android.media.AudioAttributes;

import kotlin.jvm.functions.Function0;

/** Provides audio attributes for the call ringtone. */
public final class CallRingAudioAttributesProvider extends Lambda implements Function0<AudioAttributes> {
    public CallRingAudioAttributesProvider() { super(0); }

    @Override
    public AudioAttributes invoke() {
        return new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build();
    }
}
