/*
 * Hands an audio upload request to CoroutineLauncher on the IO dispatcher, wrapped in a
 * PovAudioUploadContinuation.
 */
package app.ui;

public final class PovUploadLauncher {
    public static final int ZERO = 0;

    public static Object launch(AudioUploadRequest audioUploadRequest, AudioContinuation audioContinuation) {
        return CoroutineLauncher.launch(audioContinuation, Dispatchers2.IO, new PovAudioUploadContinuation(audioUploadRequest, null));
    }
}
