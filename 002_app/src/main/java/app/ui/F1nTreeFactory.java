/*
 * Builds a five-node tree for the f1n layout and returns it as a LayoutSpec. Three ButtonNode2
 * nodes and a closing text node each get a fresh source and link directly to the ContainerNode
 * root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class F1nTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.source = new F1nSource1();
        ViewNode node2 = new ButtonNode2();
        node2.source = new F1nSource2();
        node2.addChild(root);
        ViewNode node3 = new ButtonNode2();
        node3.source = new F1nSource3();
        node3.addChild(root);
        ViewNode node4 = new ButtonNode2();
        node4.source = new F1nSource4();
        node4.addChild(root);
        // The text node is linked last, after all three buttons.
        ViewNode node5 = new TextNode();
        node5.source = new F1nSource5();
        node5.addChild(root);
        return new LayoutSpec(R.layout.f1n, root, ctx);
    }
}
