/*
 * Placeholder image state that carries a safety mask type. Equality, hash and text output depend
 * on that field alone.
 */
package app.ui;

public final class TikTokLogoPlaceholderState implements ImageState {

    public final MaskConstants safetyMaskType;

    public TikTokLogoPlaceholderState(MaskConstants maskConstants) {
        this.safetyMaskType = maskConstants;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TikTokLogoPlaceholderState)) {
            return false;
        }
        // Reference comparison, so only a state holding the same MaskConstants instance is equal.
        // A FinalImageState with the same mask never matches, because the type check fails first.
        return this.safetyMaskType == ((TikTokLogoPlaceholderState) obj).safetyMaskType;
    }

    public final int hashCode() {
        return this.safetyMaskType.hashCode();
    }

    public final String toString() {
        StringBuilder append = StringBuilderUtils.create().append("TikTokLogoPlaceholderState(safetyMaskType=");
        append.append(this.safetyMaskType);
        append.append(')');
        return StringBuilderUtils.toText(append);
    }
}
