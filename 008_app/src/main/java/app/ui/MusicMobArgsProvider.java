/*
 * Reads the serializable "mob" map from the music recognition fragment's arguments.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.ui.MusicRecognitionFragment;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class MusicMobArgsProvider extends LambdaBase implements Function0<HashMap<String, String>> {
    public final MusicRecognitionFragment fragment;
    
    @Override
    public final Object invoke() {
        Bundle arguments = fragment.getArguments();
        Object obj = arguments == null ? null : arguments.getSerializable("mob");
        // Missing arguments, a missing key or a value that is not a HashMap all yield a new empty
        // map, so callers never get null. The cast does not check that the entries are strings.
        if (!(obj instanceof HashMap) || obj == null) {
            return new HashMap<>();
        }
        return (HashMap<String, String>) obj;
    }
    
    public MusicMobArgsProvider(MusicRecognitionFragment musicRecognitionFragment) {
        super(0);
        fragment = musicRecognitionFragment;
    }
}
