/*
 * Builds a five-node view tree for the anr layout and returns it as a LayoutSpec. Each node gets a
 * fresh source object and is then linked to an earlier node through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AnrTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.source = new AnrSource1();
        ViewNode node2 = new TextNode();
        node2.source = new AnrSource2();
        node2.addChild(root);
        ViewNode node3 = new ContainerNode();
        node3.source = new AnrSource3();
        node3.addChild(root);
        ViewNode node4 = new TextNode();
        node4.source = new AnrSource4();
        // node4 and node5 link to node3 rather than root, so root and node3 each take two links.
        node4.addChild(node3);
        ViewNode node5 = new ScrollNode();
        node5.source = new AnrSource5();
        node5.addChild(node3);
        return new LayoutSpec(R.layout.anr, root, ctx);
    }
}
