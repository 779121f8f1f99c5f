/*
 * Implements IAudioServiceFactory by wrapping each request in a new AudioEditServiceImpl; params
 * that are not an AudioParams2 make the cast throw ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.IAudioParams;
import com.ss.android.ugc.aweme.services.audio.IAudioService;
import com.ss.android.ugc.aweme.services.audio.IAudioServiceFactory;

// Builds an AudioEditServiceImpl from the given params.
public final class AudioServiceFactory implements IAudioServiceFactory {
    @Override
    public IAudioService getAudioService(IAudioParams params) {
        return new AudioEditServiceImpl((AudioParams2) params);
    }
}
