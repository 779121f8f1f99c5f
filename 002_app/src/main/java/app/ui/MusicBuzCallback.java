package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;

/**
 * Callback through which a converted AVMusic is handed back to the current buzz model.
 */
public interface MusicBuzCallback {

    /**
     * Called with the AVMusic converted from the fetched music detail.
     *
     * @param audio the converted {@code AVMusic} object
     */
    void onMusicAttached(AVMusic audio);

    /**
     * Returns the current buzz model, or {@code null} if none is set.
     *
     * @return the current {@link MusicBuzModel}, or {@code null}
     */
    MusicBuzModel getBuzModel();
}
