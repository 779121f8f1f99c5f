/*
 * Builds the R.layout.dnr tree: a ContainerNode root holding the ClickableGroupNode aid and a
 * ButtonNode. aid nests a ColumnNode and a GroupNode that carries two text leaves. The tree is
 * returned in a LayoutSpec with the given context.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.dnr: a container with its child nodes.
 */
public final class DnrLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        ContainerNode container = new ContainerNode();
        container.behavior = new DnrContainerData();

        ClickableGroupNode aid = new ClickableGroupNode();
        aid.behavior = new DnrAidData();
        aid.attachTo(container);

        ColumnNode vertical = new ColumnNode();
        vertical.behavior = new DnrVerticalData();
        vertical.attachTo(aid);

        GroupNode level = new GroupNode();
        level.behavior = new DnrLevelData();
        level.attachTo(aid);

        TextNode throw1Text = new TextNode();
        throw1Text.behavior = new DnrThrowTextData();
        throw1Text.attachTo(level);

        // The identifier is a non-ASCII letter, which Java allows; this TextNode is the second
        // child of level.
        TextNode 简 = new TextNode();
        简.behavior = new DnrSimplifiedTextData();
        简.attachTo(level);

        // Despite its name, linearLayout is a ButtonNode, attached to container after the whole
        // aid subtree.
        ButtonNode linearLayout = new ButtonNode();
        linearLayout.behavior = new DnrLinearLayoutData();
        linearLayout.attachTo(container);


        return new LayoutSpec(R.layout.dnr, container, context);
    }
}
