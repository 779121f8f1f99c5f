/*
 * Builds a nineteen-node, three-level tree for the awr layout and returns it as a LayoutSpec. A
 * GroupNode root takes four ContainerNode groups. Each group holds image and text nodes linked to
 * that group through addChild. Every node and source is created anew on each call, so separate
 * specs never share nodes.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AwrTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        // The root's source is BackgroundStyle2, the same class B47TreeFactory uses for its root.
        ViewNode root = new GroupNode();
        root.source = new BackgroundStyle2();
        // First group: two text nodes and one image, three links to node2.
        ViewNode node2 = new ContainerNode();
        node2.source = new AwrSource1();
        node2.addChild(root);
        ViewNode node3 = new TextNode();
        node3.source = new AwrSource2();
        node3.addChild(node2);
        ViewNode node4 = new TextNode();
        node4.source = new AwrSource3();
        node4.addChild(node2);
        ViewNode node5 = new ImageNode();
        node5.source = new AwrSource4();
        node5.addChild(node2);
        // Second group: image, text, image, three links to node6.
        ViewNode node6 = new ContainerNode();
        node6.source = new AwrSource5();
        node6.addChild(root);
        ViewNode node7 = new ImageNode();
        node7.source = new AwrSource6();
        node7.addChild(node6);
        ViewNode node8 = new TextNode();
        node8.source = new AwrSource7();
        node8.addChild(node6);
        ViewNode node9 = new ImageNode();
        node9.source = new AwrSource8();
        node9.addChild(node6);
        // Third group: two images, a text node and an image, four links to node10.
        ViewNode node10 = new ContainerNode();
        node10.source = new AwrSource9();
        node10.addChild(root);
        ViewNode node11 = new ImageNode();
        node11.source = new AwrSource10();
        node11.addChild(node10);
        ViewNode node12 = new ImageNode();
        node12.source = new AwrSource11();
        node12.addChild(node10);
        ViewNode node13 = new TextNode();
        node13.source = new AwrSource12();
        node13.addChild(node10);
        ViewNode node14 = new ImageNode();
        node14.source = new AwrSource13();
        node14.addChild(node10);
        // Fourth group mirrors the third in node types: four links to node15. The count comes to 1
        // root + 4 groups + 3 + 3 + 4 + 4 leaves = 19 nodes.
        ViewNode node15 = new ContainerNode();
        node15.source = new AwrSource14();
        node15.addChild(root);
        ViewNode node16 = new ImageNode();
        node16.source = new AwrSource15();
        node16.addChild(node15);
        ViewNode node17 = new ImageNode();
        node17.source = new AwrSource16();
        node17.addChild(node15);
        ViewNode node18 = new TextNode();
        // This text node takes a DescriptorData source instead of an AwrSource.
        node18.source = new DescriptorData();
        node18.addChild(node15);
        ViewNode node19 = new ImageNode();
        node19.source = new AwrSource17();
        node19.addChild(node15);
        return new LayoutSpec(R.layout.awr, root, ctx);
    }
}
