/*
 * Creates a new instance of the imported voice input service implementation on each call; nothing
 * here keeps or reuses it.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.PublishVoiceInputServiceImpl;

import kotlin.jvm.functions.Function0;

public final class PublishVoiceInputServiceProvider extends Lambda implements Function0<PublishVoiceInputServiceImpl> {
    @Override
    public final Object invoke() {
        return new PublishVoiceInputServiceImpl();
    }

    public PublishVoiceInputServiceProvider() {
        super(0);
    }
}
