/*
 * Value holding one content type integer; two configs are equal exactly when their types match,
 * and the type itself serves as the hash code.
 */
package app.ui;

public final class VideoSelectionContentConfig implements ChannelHolderInterface {
    public final int contentType;

    public VideoSelectionContentConfig(int i) {
        this.contentType = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof VideoSelectionContentConfig) && this.contentType == ((VideoSelectionContentConfig) other).contentType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning the int directly keeps hashCode consistent with equals; e.g. type 3 hashes to
        // 3.
        return this.contentType;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("VideoSelectionContentConfig(contentType=").append(this.contentType).append(')'));
    }
}
