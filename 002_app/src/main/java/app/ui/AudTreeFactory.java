/*
 * Builds a five-node tree for the aud layout and returns it as a LayoutSpec. Every non-root node
 * gets a fresh source and is linked straight to the ContainerNode root through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AudTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.source = new AudSource1();
        ViewNode node2 = new ImageNode();
        node2.source = new AudSource2();
        node2.addChild(root);
        ViewNode node3 = new ViewFactory05();
        node3.source = new AudSource3();
        node3.addChild(root);
        ViewNode node4 = new TextNode();
        node4.source = new AudSource4();
        node4.addChild(root);
        ViewNode node5 = new ImageNode();
        node5.source = new AudSource5();
        node5.addChild(root);
        // ctx is only handed on to LayoutSpec; create reads nothing from it.
        return new LayoutSpec(R.layout.aud, root, ctx);
    }
}
