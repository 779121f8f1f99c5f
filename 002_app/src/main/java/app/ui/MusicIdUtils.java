/*
 * Null-tolerant accessors for a music's id and impression id: any null along the way yields an
 * empty string rather than null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public final class MusicIdUtils {
    public static String getMusicId(AVMusic aVMusic) {
        String mid;
        // The assignment inside the condition reads getMid() once and reuses that value.
        if (aVMusic != null && (mid = aVMusic.getMid()) != null) {
            return mid;
        }
        return "";
    }

    public static String getImprId(AVMusic aVMusic) {
        if (aVMusic != null && aVMusic.getLogPb() != null) {
            String imprId = aVMusic.getLogPb().getImprId();
            if (imprId != null) {
                return imprId;
            }
        }
        return "";
    }
}
