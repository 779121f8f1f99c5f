/*
 * Record for one preload unit; ImagePreloadManager dedups items on key and moves state from START
 * back to IDLE on cancel.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PreloadTask10 {
    public final Aweme aweme;
    public final int cardType;
    public final String key;
    public final ImageUrlModel imageUrlModel;
    public final boolean isUrgent;
    public PreloadState2 state;

    public PreloadTask10(String str, ImageUrlModel imageUrlModel, Aweme aweme, int i, boolean z, int i2) {
        // Bits of the mask select default values for omitted arguments.
        if ((i2 & 8) != 0) {
            i = FeedCardType.UNKNOWN.getValue();
        }
        // Bit 16 gives state IDLE, otherwise state starts null. Bit 8 forces cardType to UNKNOWN
        // and bit 32 forces isUrgent false, e.g. mask 56 yields UNKNOWN, IDLE and not urgent.
        PreloadState2 preloadState2 = (i2 & 16) != 0 ? PreloadState2.IDLE : null;
        z = (i2 & 32) != 0 ? false : z;
        this.key = str;
        this.imageUrlModel = imageUrlModel;
        this.aweme = aweme;
        this.cardType = i;
        this.state = preloadState2;
        this.isUrgent = z;
    }
}
