/*
 * Builds a five-node tree for the auk layout and returns it as a LayoutSpec. All four non-root
 * nodes get fresh sources and link directly to the ContainerNode root, so the tree is one level
 * deep.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AukTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.source = new AukSource1();
        ViewNode node2 = new ImageNode();
        node2.source = new AukSource2();
        node2.addChild(root);
        ViewNode node3 = new TextNode();
        node3.source = new AukSource3();
        node3.addChild(root);
        // The ItemNode is the only node type here not shared with the other auk nodes.
        ViewNode node4 = new ItemNode();
        node4.source = new AukSource4();
        node4.addChild(root);
        ViewNode node5 = new TextNode();
        node5.source = new AukSource5();
        node5.addChild(root);
        return new LayoutSpec(R.layout.auk, root, ctx);
    }
}
