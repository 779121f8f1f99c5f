/*
 * List item for a loading skeleton in the SKU panel, identified only by its type number.
 */
package app.ui;

/**
 * Loading skeleton placeholder item for SKU panel.
 *
 * <p>Kotlin data class: SeaSkuSkeletonVO
 */
public final class SkuSkeletonItem extends CheckoutModule {

    public final int type;

    public SkuSkeletonItem(int type) {
        this.type = type;
    }

    /**
     * Item identity and content both reduce to type, so two skeletons of the same type count as
     * the same item with unchanged contents.
     */
    @Override
    public final boolean areContentsTheSame(ListItem listItem) {
        return listItem instanceof SkuSkeletonItem && ((SkuSkeletonItem) listItem).type == this.type;
    }

    @Override
    public final boolean areItemTheSame(ListItem listItem) {
        return listItem instanceof SkuSkeletonItem && ((SkuSkeletonItem) listItem).type == this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SkuSkeletonItem)) return false;

        SkuSkeletonItem that = (SkuSkeletonItem) other;
        return type == that.type;
    }

    /**
     * Returns type itself, which stays consistent with equals comparing type alone.
     */
    @Override
    public final int hashCode() {
        return type;
    }

    @Override
    public final String toString() {
        return "SeaSkuSkeletonVO(type=" + type + ")";
    }
}
