/*
 * Immutable value that describes a resource's type, pixel dimensions, file size and duration. It
 * has field-by-field equality, a matching hash and a readable string form. The masked constructor
 * lets callers drop the size and duration values.
 */
package app.ui;

public final class Photo2StickerPerfResourceInfo {
    public final ResourceType resourceType;
    public final int width;
    public final int height;
    public final long fileSize;
    public final long durationMs;

    public Photo2StickerPerfResourceInfo(ResourceType resourceType, int width, int height, long fileSize, long durationMs) {
        this.resourceType = resourceType;
        this.width = width;
        this.height = height;
        this.fileSize = fileSize;
        this.durationMs = durationMs;
    }

    // Bits 8 and 16 of the mask reset fileSize and durationMs to 0.
    public Photo2StickerPerfResourceInfo(ResourceType resourceType, int width, int height, long fileSize, long durationMs, int mask) {
        // For example, mask 24 zeroes both fields, mask 8 zeroes only fileSize, and bits other
        // than 8 and 16 have no effect.
        this(resourceType, width, height, (mask & 8) != 0 ? 0L : fileSize, (mask & 16) != 0 ? 0L : durationMs);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Photo2StickerPerfResourceInfo)) {
            return false;
        }
        Photo2StickerPerfResourceInfo info = (Photo2StickerPerfResourceInfo) other;
        // resourceType is compared by identity, while the other four fields are compared as
        // primitives, so all five must match.
        return this.resourceType == info.resourceType && this.width == info.width && this.height == info.height && this.fileSize == info.fileSize && this.durationMs == info.durationMs;
    }

    public int hashCode() {
        // Uses a 31-multiplier fold in field order, with the long fields reduced through
        // ViewUtils.longHashCode. resourceType must be non-null, or this throws
        // NullPointerException.
        return (((((((this.resourceType.hashCode() * 31) + this.width) * 31) + this.height) * 31) + ViewUtils.longHashCode(this.fileSize)) * 31) + ViewUtils.longHashCode(this.durationMs);
    }

    /**
     * Output looks like Photo2StickerPerfResourceInfo(resourceType=..., width=1080, height=1920,
     * fileSize=0, durationMs=0).
     */
    public String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("Photo2StickerPerfResourceInfo(resourceType=");
        sb.append(this.resourceType);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
