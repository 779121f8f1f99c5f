/*
 * Any two WidgetDiffItems count as the same item, but their contents are never equal, so every
 * comparison reports a change.
 */
package app.ui;

public final class WidgetDiffItem extends ChunkListItem {
    @Override
    public final boolean areItemTheSame(ListItem2 other) {
        return other instanceof WidgetDiffItem;
    }

    @Override
    public final boolean areContentsTheSame(ListItem2 other) {
        return false;
    }
}
