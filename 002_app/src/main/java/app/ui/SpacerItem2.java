/*
 * List item for a fixed-height spacer, identified by type and compared by height.
 */
package app.ui;

public final class SpacerItem2 extends BaseSpacerDiffCallback {
    public final int heightPx;

    @Override
    public final boolean areContentsTheSame(ListItem2 listItem2) {
        // Contents match only for another spacer with the same heightPx.
        return listItem2 instanceof SpacerItem2 && ((SpacerItem2) listItem2).heightPx == this.heightPx;
    }

    @Override
    public final boolean areItemTheSame(ListItem2 listItem2) {
        // Any two spacers count as the same item, so 8 px versus 16 px is the same item with
        // different contents.
        return listItem2 instanceof SpacerItem2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacerItem2)) {
            return false;
        }
        SpacerItem2 spacerItem = (SpacerItem2) obj;
        return this.heightPx == spacerItem.heightPx;
    }

    @Override
    public final int hashCode() {
        // The hash is the height itself, consistent with equals.
        return this.heightPx;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("SpacerItem(heightPx=").append(this.heightPx).append(')'));
    }

    public SpacerItem2(int heightPx) {
        this.heightPx = heightPx;
    }
}
