/*
 * Immutable purchase display data. Its constructor takes explicit values plus a bit mask, and each
 * set bit selects a default instead of the matching argument. isSynced is not an argument; it
 * comes only from bit 0x40 of the mask.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class PurchaseInfo2 {
    public final GiftType giftType;
    public final ImageInfo4 imageInfo;
    public final ImageModel imageModel;
    public final String description;
    public final boolean isAcknowledged;
    public final boolean isPending;
    public final boolean isSynced;

    public PurchaseInfo2() {
        // 127 sets all seven bits, which gives UNKNOWN, null, null, "", false and false. Because
        // bit 0x40 is set, isSynced becomes true.
        this(null, null, null, null, false, false, 127);
    }

    // Each set bit of mask replaces the matching argument with its default.
    public PurchaseInfo2(GiftType giftType, ImageInfo4 imageInfo, ImageModel imageModel, String description, boolean isAcknowledged, boolean isPending, int mask) {
        giftType = (mask & 1) != 0 ? GiftType.UNKNOWN : giftType;
        imageInfo = (mask & 2) != 0 ? null : imageInfo;
        imageModel = (mask & 4) != 0 ? null : imageModel;
        description = (mask & 8) != 0 ? "" : description;
        isAcknowledged = (mask & 0x10) != 0 ? false : isAcknowledged;
        isPending = (mask & 0x20) != 0 ? false : isPending;
        // Unlike the other bits, a set 0x40 bit makes isSynced true, and a clear bit leaves it
        // false.
        boolean isSynced = (mask & 0x40) != 0;
        this.giftType = giftType;
        this.imageInfo = imageInfo;
        this.imageModel = imageModel;
        this.description = description;
        this.isAcknowledged = isAcknowledged;
        this.isPending = isPending;
        this.isSynced = isSynced;
    }
}
