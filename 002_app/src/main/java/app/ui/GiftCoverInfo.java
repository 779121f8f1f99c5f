/*
 * Immutable gift cover record holding an id, an ImageModel, and start and end times as longs.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class GiftCoverInfo {
    public final long endTime;
    public final long id;
    public final ImageModel image;
    public final long startTime;

    /**
     * Values are stored as given; nothing checks how startTime relates to endTime.
     */
    public GiftCoverInfo(long id, ImageModel image, long startTime, long endTime) {
        this.id = id;
        this.image = image;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
