/*
 * Reports a chosen song to the controller's result listener, always as final. The
 * RecognitionResult has empty text, the song's name and id in its second and third fields, and 2
 * as its last value, where spoken results use 1. If no listener is set, nothing happens.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.model.SongInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SongSelectedCallback extends Lambda implements Function0<Unit> {
    public final VoiceResultController controller;
    public final SongInfo song;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ResultListener3 resultListener = this.controller.resultListener;
        if (resultListener != null) {
            resultListener.onResult(new RecognitionResult("", this.song.songName, this.song.songId, 2), true);
        }
        return Unit.LIZ;
    }

    public SongSelectedCallback(VoiceResultController voiceResultController, SongInfo songInfo) {
        super(0);
        this.controller = voiceResultController;
        this.song = songInfo;
    }
}
