/*
 * Builds a fresh 20-node tree for R.layout.igf on each call, rooted at a GroupNode, and returns it
 * in a LayoutSpec with the context. Each node gets a newly created binder and then links through
 * addChild to a node made before it. This is the deepest of the five builders: its longest chain
 * runs node14, node13, node11, node10, node1, node0.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class IgfLayoutBuilder implements LayoutFactory {
    public IgfLayoutBuilder() {
    }

    @Override
    public final LayoutSpec buildLayout(LayoutContext context) {
        // node0 never calls addChild and is the root passed to LayoutSpec; only node1 and node19
        // link to it directly, so nearly everything hangs under node1.
        GroupNode node0 = new GroupNode();
        IgfRootBinder binder0 = new IgfRootBinder();
        node0.binder = binder0;
        GroupNode node1 = new GroupNode();
        IgfHeaderBinder binder1 = new IgfHeaderBinder();
        node1.binder = binder1;
        node1.addChild(node0);
        // node2, a button, holds an icon node and a progress node, which link to it and not to
        // node1.
        ButtonNode2 node2 = new ButtonNode2();
        IgfButtonBinder binder2 = new IgfButtonBinder();
        node2.binder = binder2;
        node2.addChild(node1);
        IconNode node3 = new IconNode();
        IgfIconBinder binder3 = new IgfIconBinder();
        node3.binder = binder3;
        node3.addChild(node2);
        ProgressNode node4 = new ProgressNode();
        IgfProgressBinder binder4 = new IgfProgressBinder();
        node4.binder = binder4;
        node4.addChild(node2);
        // node5 gathers four leaves, node6 to node9: the title, subtitle, badge and caption nodes.
        GroupNode node5 = new GroupNode();
        IgfBodyGroupBinder binder5 = new IgfBodyGroupBinder();
        node5.binder = binder5;
        node5.addChild(node1);
        TextNode node6 = new TextNode();
        IgfTitleBinder binder6 = new IgfTitleBinder();
        node6.binder = binder6;
        node6.addChild(node5);
        TextNode node7 = new TextNode();
        IgfSubtitleBinder binder7 = new IgfSubtitleBinder();
        node7.binder = binder7;
        node7.addChild(node5);
        BadgeNode node8 = new BadgeNode();
        IgfBadgeBinder binder8 = new IgfBadgeBinder();
        node8.binder = binder8;
        node8.addChild(node5);
        TextNode node9 = new TextNode();
        IgfCaptionBinder binder9 = new IgfCaptionBinder();
        node9.binder = binder9;
        node9.addChild(node5);
        // node10 is a button holding a single group, node11, which in turn holds the avatar,
        // node13 and two images.
        ButtonNode2 node10 = new ButtonNode2();
        IgfButton2Binder binder10 = new IgfButton2Binder();
        node10.binder = binder10;
        node10.addChild(node1);
        GroupNode node11 = new GroupNode();
        IgfActionGroupBinder binder11 = new IgfActionGroupBinder();
        node11.binder = binder11;
        node11.addChild(node10);
        AvatarNode node12 = new AvatarNode();
        IgfAvatarBinder binder12 = new IgfAvatarBinder();
        node12.binder = binder12;
        node12.addChild(node11);
        ButtonNode2 node13 = new ButtonNode2();
        IgfButton3Binder binder13 = new IgfButton3Binder();
        node13.binder = binder13;
        node13.addChild(node11);
        // These three leaves link to the button node13, which puts them five links from the root;
        // node14, for example, reaches it through node13, node11, node10 and node1.
        ComposerNode2 node14 = new ComposerNode2();
        IgfComposerInputBinder binder14 = new IgfComposerInputBinder();
        node14.binder = binder14;
        node14.addChild(node13);
        AccessoryNode node15 = new AccessoryNode();
        IgfAccessoryBinder binder15 = new IgfAccessoryBinder();
        node15.binder = binder15;
        node15.addChild(node13);
        TextNode node16 = new TextNode();
        IgfTextBinder binder16 = new IgfTextBinder();
        node16.binder = binder16;
        node16.addChild(node13);
        ImageNode node17 = new ImageNode();
        IgfImageBinder binder17 = new IgfImageBinder();
        node17.binder = binder17;
        node17.addChild(node11);
        ImageNode node18 = new ImageNode();
        IgfImage2Binder binder18 = new IgfImage2Binder();
        node18.binder = binder18;
        node18.addChild(node11);
        // The footer text links back to the root, so it is a sibling of node1 rather than part of
        // it.
        TextNode node19 = new TextNode();
        IgfFooterTextBinder binder19 = new IgfFooterTextBinder();
        node19.binder = binder19;
        node19.addChild(node0);
        return new LayoutSpec(R.layout.igf, node0, context);
    }
}
