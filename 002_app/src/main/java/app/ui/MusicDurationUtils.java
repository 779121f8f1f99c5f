/*
 * Works out how long a piece of music may run from its presenter duration, a path-based fallback,
 * and its trim and cut bounds.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import music.GsonHolder2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MusicDurationUtils {
    public static final Map<String, Integer> durationCache = new LinkedHashMap<>();

    /**
     * Uses the presenter duration when positive, else asks GsonHolder2 by path; with the reuse
     * switch on and reuse needed, caps it at the trimmed length, e.g. 0, path gives 30000, trimmed
     * 15000, result 15000.
     */
    public static final long getEffectiveDuration(AVMusic avMusic, String musicPath) {
        long presenterDuration = avMusic.getPresenterDuration() > 0 ? (long) avMusic.getPresenterDuration() : 0;
        if (presenterDuration <= 0) {
            presenterDuration = GsonHolder2.INSTANCE.getMusicDuration(musicPath);
        }
        if (MusicReuseSwitch.isEnabled() && avMusic.isNeedReuse()) {
            return Math.min(presenterDuration, avMusic.getTrimmedMusicDuration());
        }
        return presenterDuration;
    }

    /**
     * Base is the presenter duration, else the plain duration. A positive cut end caps it at both
     * the trimmed length and end minus start, e.g. base 60000, trimmed 40000, cut 5000 to 25000,
     * result 20000. Without a cut, reuse alone caps it at the trimmed length.
     */
    public static long getCutDuration(AVMusic avMusic) {
        long duration = (long) ((avMusic.getPresenterDuration() > 0 ? avMusic.getPresenterDuration() : avMusic.getDuration()) * 1);
        if (avMusic.getMusicEndFromCut() > 0) {
            return Math.min(duration, Math.min(avMusic.getTrimmedMusicDuration(), avMusic.getMusicEndFromCut() - avMusic.getMusicStartFromCut()));
        }
        return avMusic.isNeedReuse() ? Math.min(duration, avMusic.getTrimmedMusicDuration()) : duration;
    }
}
