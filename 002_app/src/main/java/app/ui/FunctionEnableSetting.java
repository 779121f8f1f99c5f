/*
 * Value type holding four feature switches, for effect, filter, beat and sticker, with value
 * equality, hashing and a readable string form. All fields are final, so an instance never changes
 * after construction. The constructor takes effect, filter, beat, sticker in that order, which
 * differs from the field declaration order, so arguments must be passed by that parameter order.
 */
package app.ui;

public final class FunctionEnableSetting {
    public final boolean isBeatEnable;
    public final boolean isEffectEnable;
    public final boolean isFilterEnable;
    public final boolean isStickerEnable;

    public FunctionEnableSetting(boolean isEffectEnable, boolean isFilterEnable, boolean isBeatEnable, boolean isStickerEnable) {
        this.isEffectEnable = isEffectEnable;
        this.isFilterEnable = isFilterEnable;
        this.isBeatEnable = isBeatEnable;
        this.isStickerEnable = isStickerEnable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionEnableSetting)) {
            return false;
        }
        FunctionEnableSetting that = (FunctionEnableSetting) other;
        // Two settings are equal only when all four flags match pairwise; since the class is
        // final, an instanceof check is enough to compare like with like.
        return this.isEffectEnable == that.isEffectEnable && this.isFilterEnable == that.isFilterEnable && this.isBeatEnable == that.isBeatEnable && this.isStickerEnable == that.isStickerEnable;
    }

    @Override
    public final int hashCode() {
        // Combines the four flag hashes with a multiplier of 31, in the same order equals compares
        // them, so equal settings always produce equal hashes.
        return (((((ViewUtils.booleanHash(this.isEffectEnable) * 31) + ViewUtils.booleanHash(this.isFilterEnable)) * 31) + ViewUtils.booleanHash(this.isBeatEnable)) * 31) + ViewUtils.booleanHash(this.isStickerEnable);
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils, and release on it yields the finished string
        // returned here.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("FunctionEnableSetting(isEffectEnable=");
        sb.append(this.isEffectEnable);
        sb.append(", isFilterEnable=");
        sb.append(this.isFilterEnable);
        sb.append(", isBeatEnable=");
        sb.append(this.isBeatEnable);
        sb.append(", isStickerEnable=");
        sb.append(this.isStickerEnable);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
