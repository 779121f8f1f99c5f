/*
 * Value pair of the two safety flags reported with picture views, masked and sensitive. equals and
 * hashCode both use both flags, so any two instances with equal flags match as map keys. toString
 * prints them in the form "PictureViewSafety(isMasked=…, isSensitive=…)".
 */
package app.ui;

public final class PictureViewSafety {

    public final boolean isMasked;

    public final boolean isSensitive;

    public PictureViewSafety(boolean z, boolean z2) {
        this.isMasked = z;
        this.isSensitive = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PictureViewSafety)) {
            return false;
        }
        PictureViewSafety pictureViewSafety = (PictureViewSafety) obj;
        if (this.isMasked != pictureViewSafety.isMasked) {
            return false;
        }
        return this.isSensitive == pictureViewSafety.isSensitive;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the masked flag's hash plus the sensitive flag's hash, so the four
        // flag combinations can be told apart by field order.
        return (ViewUtils.hashBoolean(this.isMasked) * 31) + ViewUtils.hashBoolean(this.isSensitive);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("PictureViewSafety(isMasked=")
                .append(this.isMasked)
                .append(", isSensitive=")
                .append(this.isSensitive)
                .append(')');
        return StringBuilderUtils.build(sb);
    }
}
