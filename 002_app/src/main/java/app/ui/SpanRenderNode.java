/*
 * PaddingUtils2 subclass whose getSpanCount returns 2 for every item and ignores the item info.
 */
package app.ui;

public final class SpanRenderNode extends PaddingUtils2 {
    public SpanRenderNode(ExpectedRatioProvider item) {
        super(item);
    }

    @Override
    public final int getSpanCount(ItemInfo3 itemInfo) {
        return 2;
    }
}
