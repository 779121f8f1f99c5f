/*
 * Image state that carries a safety mask type. Equality, hash and text output depend on that field
 * alone, so states holding the same mask constant match.
 */
package app.ui;

public final class FinalImageState implements ImageState {

    public final MaskConstants safetyMaskType;

    public FinalImageState(MaskConstants maskConstants) {
        this.safetyMaskType = maskConstants;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinalImageState)) {
            return false;
        }
        // Reference comparison, so only a state holding the same MaskConstants instance is equal.
        // A state of another ImageState class never matches.
        return this.safetyMaskType == ((FinalImageState) obj).safetyMaskType;
    }

    public final int hashCode() {
        return this.safetyMaskType.hashCode();
    }

    public final String toString() {
        StringBuilder append = StringBuilderUtils.create().append("FinalImageState(safetyMaskType=");
        append.append(this.safetyMaskType);
        append.append(')');
        return StringBuilderUtils.toText(append);
    }
}
