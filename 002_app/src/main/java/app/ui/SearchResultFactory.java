/*
 * Builds a three-node result row: row uses the same DividerProvider kind as the filter bar, and
 * divider and text are linked to it. The tree is returned in a LayoutSpec with the caller's
 * context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SearchResultFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode row = new ContainerNode();
        row.provider = new DividerProvider();
        LayoutNode divider = new FrameNode();
        divider.provider = new DividerNodeProvider();
        divider.addChild(row);
        LayoutNode text = new TextNode();
        text.provider = new LabelProvider2();
        text.addChild(row);
        return new LayoutSpec(R.layout.ary, row, context);
    }
}
