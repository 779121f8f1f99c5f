/*
 * Builds a seven-node tree for the b47 layout and returns it as a LayoutSpec. A GroupNode root
 * styled by BackgroundStyle2 takes two ContainerNode groups: one with two text nodes and one with
 * a text node and a GroupNode.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B47TreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new GroupNode();
        root.source = new BackgroundStyle2();
        ViewNode node2 = new ContainerNode();
        node2.source = new B47Source1();
        node2.addChild(root);
        ViewNode node3 = new TextNode();
        node3.source = new B47Source2();
        node3.addChild(node2);
        ViewNode node4 = new TextNode();
        node4.source = new B47Source3();
        node4.addChild(node2);
        ViewNode node5 = new ContainerNode();
        node5.source = new B47Source4();
        node5.addChild(root);
        ViewNode node6 = new TextNode();
        node6.source = new B47Source5();
        node6.addChild(node5);
        // A GroupNode nested inside the second container, giving the tree a third level with no
        // children of its own here.
        ViewNode node7 = new GroupNode();
        node7.source = new B47Source6();
        node7.addChild(node5);
        return new LayoutSpec(R.layout.b47, root, ctx);
    }
}
