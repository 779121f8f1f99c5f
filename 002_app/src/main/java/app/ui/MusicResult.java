/*
 * Immutable record of a music fetch outcome: error code, exception, music and local file path. The
 * masked constructor replaces chosen fields with defaults. For example, mask 16 keeps the code,
 * error and music but sets the path to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public final class MusicResult {
    public final Integer errorCode;
    public final Exception error;
    public final AVMusic music;
    public final String filePath;

    public MusicResult(Integer errorCode, Exception error, AVMusic music, String filePath) {
        this.errorCode = errorCode;
        this.error = error;
        this.music = music;
        this.filePath = filePath;
    }

    // Each set bit in the mask replaces the matching argument with its default.
    public MusicResult(Integer errorCode, Exception error, AVMusic music, String filePath, int mask) {
        this(
            (mask & 1) != 0 ? Integer.valueOf(0) : errorCode,
            (mask & 4) != 0 ? null : error,
            (mask & 8) != 0 ? null : music,
            (mask & 16) != 0 ? null : filePath
        );
    }
}
