package app.ui;

// View state of the Photo2Sticker top bar.
public final class ToolbarState {

    public final boolean visible;
    public final boolean showBackArrow;

    // Mask form: visible comes from bit 1 of the mask, showBackArrow is false when bit 2 is set.
    public ToolbarState(boolean visible, int changedBits) {
        // The boolean argument only sets showBackArrow, and it is dropped when bit 2 is set. For
        // example, (true, 1) gives visible=true and showBackArrow=true, while (true, 3) gives
        // visible=true and showBackArrow=false.
        this((changedBits & 1) != 0, (changedBits & 2) != 0 ? false : visible);
    }

    public ToolbarState(boolean visible, boolean showBackArrow) {
        this.visible = visible;
        this.showBackArrow = showBackArrow;
    }

    public ToolbarState() {
        // Visible bar without a back arrow.
        this(false, 3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolbarState)) return false;
        ToolbarState o = (ToolbarState) other;
        if (visible != o.visible) return false;
        return showBackArrow == o.showBackArrow;
    }

    @Override
    public final int hashCode() {
        // This must stay consistent with equals, which compares both fields.
        return HashUtils.hashBoolean(visible) * 31 + HashUtils.hashBoolean(showBackArrow);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.newBuilder();
        sb.append("Photo2StickerTopBarViewStates(visible=")
                .append(visible)
                .append(", showBackArrow=")
                .append(showBackArrow)
                .append(')');
        return StringBuilderPool.build(sb);
    }
}
