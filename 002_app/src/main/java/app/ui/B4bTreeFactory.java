/*
 * Builds a four-node tree for the b4b layout on a ContainerNode root and returns it as a
 * LayoutSpec. The first three nodes use the same node types and source classes as B4cTreeFactory.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B4bTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.source = new HeaderSource();
        ViewNode node2 = new ImageNode();
        node2.source = new TitleSource();
        node2.addChild(root);
        ViewNode node3 = new GroupNode();
        node3.source = new IconSource();
        node3.addChild(root);
        // The last node takes ExtraSource; B4c uses two other nodes in its place.
        ViewNode node4 = new ImageNode();
        node4.source = new ExtraSource();
        node4.addChild(root);
        return new LayoutSpec(R.layout.b4b, root, ctx);
    }
}
