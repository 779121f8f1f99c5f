/*
 * Value pair of a position and a pixel offset, with equality, hashing and text form all built from
 * both fields.
 */
package app.ui;

public final class ScrollAnchor {
    public final int offsetPx;
    public final int position;

    public ScrollAnchor(int i, int i2) {
        this.position = i;
        this.offsetPx = i2;
    }

    @Override
    public final int hashCode() {
        // The hash combines the fields as position*31+offset. For example, (2, 10) gives 72, and
        // equal pairs always hash the same.
        return (this.position * 31) + this.offsetPx;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ScrollAnchor(position=");
        newBuilder.append(this.position);
        newBuilder.append(", offsetPx=");
        newBuilder.append(this.offsetPx);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact type match is not required. Any ScrollAnchor with the same position and offset is
        // equal.
        if (!(obj instanceof ScrollAnchor)) {
            return false;
        }
        ScrollAnchor scrollAnchor = (ScrollAnchor) obj;
        if (this.position != scrollAnchor.position) {
            return false;
        }
        return this.offsetPx == scrollAnchor.offsetPx;
    }
}
