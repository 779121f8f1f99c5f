/*
 * Returns the "source" string from the music recognition fragment's arguments. It falls back to an
 * empty string both when the fragment has no arguments and when the key is missing or null, so the
 * result is never null.
 */
package app.ui;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.ui.MusicRecognitionFragment;

import kotlin.jvm.functions.Function0;

public final class MusicSourceProvider extends LambdaBase implements Function0<String> {
    public final MusicRecognitionFragment fragment;
    
    @Override
    public final Object invoke() {
        String str = "";
        BaseBundle arguments = fragment.getArguments();
        if (arguments != null) {
            String str2 = arguments.getString("source");
            if (str2 != null) {
                str = str2;
            }
        }
        return str;
    }
    
    public MusicSourceProvider(MusicRecognitionFragment musicRecognitionFragment) {
        super(0);
        fragment = musicRecognitionFragment;
    }
}
