/*
 * Builds a fresh tree of 24 view nodes for the R.layout.atl resource on every call and wraps it in
 * a LayoutSpec. Each node is paired with its own newly created binder and then handed an earlier
 * node through addChild. Links therefore always point back to nodes created before them, and the
 * declaration order decides which nodes can be referenced. The builder keeps no fields, so each
 * call yields its own nodes and binders.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AtlLayoutBuilder implements LayoutFactory {
    public AtlLayoutBuilder() {
    }

    @Override
    public final LayoutSpec buildLayout(LayoutContext context) {
        // node0 is the root: it is the only node that never calls addChild, and it is the node
        // passed to LayoutSpec, so every chain of links ends here.
        ContainerNode node0 = new ContainerNode();
        AtlRootBinder binder0 = new AtlRootBinder();
        node0.binder = binder0;
        // In the first branch node1 links to the root, while node2 and node3 link to node1 rather
        // than the root, forming a two-level group.
        GroupNode node1 = new GroupNode();
        AtlContentGroupBinder binder1 = new AtlContentGroupBinder();
        node1.binder = binder1;
        node1.addChild(node0);
        FrameNode node2 = new FrameNode();
        AtlFrameBinder binder2 = new AtlFrameBinder();
        node2.binder = binder2;
        node2.addChild(node1);
        TextNode node3 = new TextNode();
        AtlTextBinder binder3 = new AtlTextBinder();
        node3.binder = binder3;
        node3.addChild(node1);
        // The second branch is three links deep: node4 links to node0, node5 to node4, and the
        // four nodes node6 to node9 all link to node5, so the image in node6 reaches the root
        // through node5 and node4.
        GroupNode node4 = new GroupNode();
        AtlHeaderGroupBinder binder4 = new AtlHeaderGroupBinder();
        node4.binder = binder4;
        node4.addChild(node0);
        GroupNode node5 = new GroupNode();
        AtlHeaderInnerBinder binder5 = new AtlHeaderInnerBinder();
        node5.binder = binder5;
        node5.addChild(node4);
        ImageNode node6 = new ImageNode();
        AtlImageBinder binder6 = new AtlImageBinder();
        node6.binder = binder6;
        node6.addChild(node5);
        FrameNode node7 = new FrameNode();
        AtlFrameBinder2 binder7 = new AtlFrameBinder2();
        node7.binder = binder7;
        node7.addChild(node5);
        TextNode node8 = new TextNode();
        AtlTextBinder2 binder8 = new AtlTextBinder2();
        node8.binder = binder8;
        node8.addChild(node5);
        ImageNode node9 = new ImageNode();
        AtlImageBinder2 binder9 = new AtlImageBinder2();
        node9.binder = binder9;
        node9.addChild(node5);
        // The third branch repeats that shape with three leaves: node12 to node14 link to node11,
        // which links to node10 under the root.
        GroupNode node10 = new GroupNode();
        AtlFooterGroupBinder binder10 = new AtlFooterGroupBinder();
        node10.binder = binder10;
        node10.addChild(node0);
        GroupNode node11 = new GroupNode();
        AtlFooterInnerBinder binder11 = new AtlFooterInnerBinder();
        node11.binder = binder11;
        node11.addChild(node10);
        ImageNode node12 = new ImageNode();
        AtlImageBinder3 binder12 = new AtlImageBinder3();
        node12.binder = binder12;
        node12.addChild(node11);
        TextNode node13 = new TextNode();
        AtlTextBinder3 binder13 = new AtlTextBinder3();
        node13.binder = binder13;
        node13.addChild(node11);
        ImageNode node14 = new ImageNode();
        AtlImageBinder4 binder14 = new AtlImageBinder4();
        node14.binder = binder14;
        node14.addChild(node11);
        // node15 is a second container under the root, and only node16 and node17 link to it.
        ContainerNode node15 = new ContainerNode();
        AtlBodyContainerBinder binder15 = new AtlBodyContainerBinder();
        node15.binder = binder15;
        node15.addChild(node0);
        CheckNode2 node16 = new CheckNode2();
        AtlCheckBinder binder16 = new AtlCheckBinder();
        node16.binder = binder16;
        node16.addChild(node15);
        ImageNode node17 = new ImageNode();
        AtlImageBinder5 binder17 = new AtlImageBinder5();
        node17.binder = binder17;
        node17.addChild(node15);
        // node18 to node20 link straight to the root with no intermediate group.
        WidgetNode node18 = new WidgetNode();
        AtlViewBinder binder18 = new AtlViewBinder();
        node18.binder = binder18;
        node18.addChild(node0);
        ImageNode node19 = new ImageNode();
        AtlImageBinder6 binder19 = new AtlImageBinder6();
        node19.binder = binder19;
        node19.addChild(node0);
        CustomViewNode node20 = new CustomViewNode();
        AtlCustomBinder binder20 = new AtlCustomBinder();
        node20.binder = binder20;
        node20.addChild(node0);
        // In the last branch node21 links to the root and holds node22 and node23, so the root
        // ends with eight direct children: node1, node4, node10, node15, node18, node19, node20
        // and node21.
        GroupNode node21 = new GroupNode();
        AtlActionGroupBinder binder21 = new AtlActionGroupBinder();
        node21.binder = binder21;
        node21.addChild(node0);
        ImageNode node22 = new ImageNode();
        AtlActionImageBinder binder22 = new AtlActionImageBinder();
        node22.binder = binder22;
        node22.addChild(node21);
        TextNode node23 = new TextNode();
        AtlActionTextBinder binder23 = new AtlActionTextBinder();
        node23.binder = binder23;
        node23.addChild(node21);
        // The tree is complete before this call, and the context is used only here, passed through
        // with the layout id and the root.
        return new LayoutSpec(R.layout.atl, node0, context);
    }
}
