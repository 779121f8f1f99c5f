/*
 * Immutable value that pairs a sticker id with a sticker type; equality, hashing and the text form
 * all use both fields.
 */
package app.ui;

public final class DmCanvasStickerMetadata {
    public final long stickerId;
    public final int stickerType;

    public DmCanvasStickerMetadata(long stickerId, int stickerType) {
        this.stickerId = stickerId;
        this.stickerType = stickerType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DmCanvasStickerMetadata)) {
            return false;
        }
        DmCanvasStickerMetadata dmCanvasStickerMetadata = (DmCanvasStickerMetadata) obj;
        // Two instances are equal only when both id and type match, so (5, 2) equals (5, 2) but
        // not (5, 3).
        return this.stickerId == dmCanvasStickerMetadata.stickerId && this.stickerType == dmCanvasStickerMetadata.stickerType;
    }

    public final int hashCode() {
        return (ViewUtils.hashLong(this.stickerId) * 31) + this.stickerType;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        // An id of 5 and a type of 2 give DmCanvasStickerMetadata(stickerId=5, stickerType=2).
        sb.append("DmCanvasStickerMetadata(stickerId=");
        sb.append(this.stickerId);
        sb.append(", stickerType=");
        sb.append(this.stickerType);
        sb.append(')');
        return StringBuilderUtils.finish(sb);
    }
}
