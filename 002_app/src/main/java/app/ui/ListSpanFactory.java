/*
 * Builds the leading-margin span for one markdown list item from a ListItemConfig. It reads
 * whether the block sits inside a quote and picks the in-quote or normal margins and color. Bullet
 * blocks get a ListBulletSpan; every other block gets an OrderedSpan with a label formatted from
 * its number and nesting level.
 */
package app.ui;

import com.larus.business.markdown.api.model.ListItemConfig;

public final class ListSpanFactory
        implements SpanFactory {
    public final ListItemConfig config;

    public ListSpanFactory(ListItemConfig listItemConfig) {
        this.config = listItemConfig;
    }

    @Override
    public final Object createSpan(RenderContext renderContext, RenderProps block) {
        boolean bl2 = block.getOrDefault(RenderKeys.IN_QUOTE, Boolean.FALSE).booleanValue();
        int n = bl2 ? this.config.blockLeadingMarginInQuote : this.config.blockLeadingMargin;
        int n2 = bl2 ? this.config.textMarginInQuote : this.config.textMargin;
        int n3 = bl2 ? this.config.listItemColorInQuote : this.config.listItemColor;
        if (BlockType.BULLET == RenderKeys.BLOCK_TYPE.getValue(block)) {
            int n4 = bl2 ? this.config.bulletBlockLeadingMarginInQuote : this.config.bulletBlockLeadingMargin;
            int n5 = bl2 ? this.config.bulletTextMarginInQuote : this.config.bulletTextMargin;
            int n6 = bl2 ? this.config.bulletWidthInQuote : this.config.bulletWidth;
            // A bullet-specific margin of zero or less falls back to the general one, e.g.
            // bulletBlockLeadingMargin 0 with blockLeadingMargin 24 gives 24. Bullet width has no
            // fallback.
            return new ListBulletSpan(((Number) RenderKeys.BULLET_LEVEL.getValue(block)).intValue(), n4 <= 0 ? n : n4, n5 <= 0 ? n2 : n5, n6, n3, this.config.bulletStyleUnify);
        }
        int n7 = bl2 ? this.config.orderedBlockLeadingMarginInQuote : this.config.orderedBlockLeadingMargin;
        int n8 = bl2 ? this.config.orderedTextMarginInQuote : this.config.orderedTextMargin;
        // A missing ORDER_LEVEL counts as level 0, but ORDER_NUMBER is read with no default.
        int level = ((Number) block.getOrDefault(RenderKeys.ORDER_LEVEL, 0)).intValue();
        int number = ((Number) RenderKeys.ORDER_NUMBER.getValue(block)).intValue();
        String label = OrderedListLabeler.formatLabel(number, level, this.config.orderedListL2Style, this.config.useTop1CustomRtl);
        // Same fallback as for bullets: an ordered margin above zero wins, otherwise the general
        // margin is used.
        return new OrderedSpan(label, n7 > 0 ? n7 : n, n8 > 0 ? n8 : n2, n3);
    }
}
