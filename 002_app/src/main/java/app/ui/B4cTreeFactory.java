/*
 * Builds a five-node tree for the b4c layout on a ContainerNode root and returns it as a
 * LayoutSpec. All four other nodes link directly to root. Header, title and icon sources match
 * B4bTreeFactory's first three nodes.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B4cTreeFactory implements LayoutFactory {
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
        // From here on the tree differs from b4b: a BodySource group and a FooterSource image.
        ViewNode node4 = new GroupNode();
        node4.source = new BodySource();
        node4.addChild(root);
        ViewNode node5 = new ImageNode();
        node5.source = new FooterSource();
        node5.addChild(root);
        return new LayoutSpec(R.layout.b4c, root, ctx);
    }
}
