/*
 * Builds a fresh 11-node tree for R.layout.ec3 on each call and returns its root, node0, inside a
 * LayoutSpec together with the context. Each node is created with its own binder and linked
 * through addChild to a node made earlier.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class Ec3LayoutBuilder implements LayoutFactory {
    public Ec3LayoutBuilder() {
    }

    @Override
    public final LayoutSpec buildLayout(LayoutContext context) {
        // node0 never calls addChild and is the node handed to LayoutSpec, so every link chain
        // ends at it; five nodes link to it directly: node1, node2, node3, node6 and node9.
        ContainerNode node0 = new ContainerNode();
        Ec3RootBinder binder0 = new Ec3RootBinder();
        node0.binder = binder0;
        ButtonNode node1 = new ButtonNode();
        Ec3ButtonBinder binder1 = new Ec3ButtonBinder();
        node1.binder = binder1;
        node1.addChild(node0);
        ImageNode node2 = new ImageNode();
        Ec3ImageBinder binder2 = new Ec3ImageBinder();
        node2.binder = binder2;
        node2.addChild(node0);
        // node3 and node6 each gather a text node and an image node, two nodes apiece.
        GroupNode node3 = new GroupNode();
        Ec3GroupBinder binder3 = new Ec3GroupBinder();
        node3.binder = binder3;
        node3.addChild(node0);
        TextNode node4 = new TextNode();
        Ec3TextBinder binder4 = new Ec3TextBinder();
        node4.binder = binder4;
        node4.addChild(node3);
        ImageNode node5 = new ImageNode();
        Ec3Image2Binder binder5 = new Ec3Image2Binder();
        node5.binder = binder5;
        node5.addChild(node3);
        GroupNode node6 = new GroupNode();
        Ec3Group2Binder binder6 = new Ec3Group2Binder();
        node6.binder = binder6;
        node6.addChild(node0);
        TextNode node7 = new TextNode();
        Ec3Text2Binder binder7 = new Ec3Text2Binder();
        node7.binder = binder7;
        node7.addChild(node6);
        ImageNode node8 = new ImageNode();
        Ec3Image3Binder binder8 = new Ec3Image3Binder();
        node8.binder = binder8;
        node8.addChild(node6);
        // node10 links to the player node rather than the root, which places it two links from
        // node0.
        PlayerNode node9 = new PlayerNode();
        Ec3PlayerBinder binder9 = new Ec3PlayerBinder();
        node9.binder = binder9;
        node9.addChild(node0);
        ImageNode node10 = new ImageNode();
        Ec3Image4Binder binder10 = new Ec3Image4Binder();
        node10.binder = binder10;
        node10.addChild(node9);
        return new LayoutSpec(R.layout.ec3, node0, context);
    }
}
