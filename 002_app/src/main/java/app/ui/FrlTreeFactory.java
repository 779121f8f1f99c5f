/*
 * Builds a five-node tree for the frl layout and returns it as a LayoutSpec. The ContainerNode
 * root takes a ButtonNode2 and a text node. The button holds a SwitchNode and a second
 * ButtonNode2.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FrlTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.source = new FrlSource1();
        ViewNode node2 = new ButtonNode2();
        node2.source = new FrlSource2();
        node2.addChild(root);
        // node3 and node4 pass node2 to addChild, so they nest inside the first button rather than
        // root.
        ViewNode node3 = new SwitchNode();
        node3.source = new FrlSource3();
        node3.addChild(node2);
        ViewNode node4 = new ButtonNode2();
        node4.source = new FrlSource4();
        node4.addChild(node2);
        ViewNode node5 = new TextNode();
        node5.source = new FrlSource5();
        node5.addChild(root);
        return new LayoutSpec(R.layout.frl, root, ctx);
    }
}
