/*
 * Builds a fresh 23-node tree for R.layout.b8r on each call, rooted at a PlayerContainerNode. Most
 * nodes are created with a binder and linked through addChild to an earlier node. Four of them are
 * IncludedLayoutNode instances that also receive their own layout id, a string name and the
 * context, and get a viewId from R.id before their binder is set. The context therefore reaches
 * both the included nodes and the returned LayoutSpec, and no state survives between calls.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FeedCardLayoutBuilder implements LayoutFactory {
    public FeedCardLayoutBuilder() {
    }

    @Override
    public final LayoutSpec buildLayout(LayoutContext context) {
        PlayerContainerNode node0 = new PlayerContainerNode();
        FeedRootBinder binder0 = new FeedRootBinder();
        node0.binder = binder0;
        ButtonNode2 node1 = new ButtonNode2();
        FeedButtonBinder binder1 = new FeedButtonBinder();
        node1.binder = binder1;
        node1.addChild(node0);
        // The constructor pairs the included layout resource with a string name; viewId is written
        // right after, before the binder, and the node then links to the root like the other
        // leaves.
        IncludedLayoutNode node2 = new IncludedLayoutNode(R.layout.b7k, "common_feed_fast_forward_rewind_layout", context);
        node2.viewId = R.id.i5f;
        FeedFastForwardBinder binder2 = new FeedFastForwardBinder();
        node2.binder = binder2;
        node2.addChild(node0);
        // node3, a StackNode, is the busiest parent: ten nodes link to it, node4 to node10 and
        // node12 to node14.
        StackNode node3 = new StackNode();
        FeedStackBinder binder3 = new FeedStackBinder();
        node3.binder = binder3;
        node3.addChild(node0);
        SwitchNode node4 = new SwitchNode();
        FeedSwitchBinder binder4 = new FeedSwitchBinder();
        node4.binder = binder4;
        node4.addChild(node3);
        ButtonNode2 node5 = new ButtonNode2();
        FeedButton2Binder binder5 = new FeedButton2Binder();
        node5.binder = binder5;
        node5.addChild(node3);
        // node6 and node7 are includes linked to the stack rather than the root; node6 uses
        // R.layout.b6c, the same id SimpleCardLayoutBuilder passes for its own LayoutSpec.
        IncludedLayoutNode node6 = new IncludedLayoutNode(R.layout.b6c, "common_feed_biz_top_area_feed", context);
        node6.viewId = R.id.c7u;
        FeedBizTopBinder binder6 = new FeedBizTopBinder();
        node6.binder = binder6;
        node6.addChild(node3);
        IncludedLayoutNode node7 = new IncludedLayoutNode(R.layout.b8g, "common_feed_info_area_feed", context);
        node7.viewId = R.id.bqo;
        FeedInfoAreaBinder binder7 = new FeedInfoAreaBinder();
        node7.binder = binder7;
        node7.addChild(node3);
        ButtonNode2 node8 = new ButtonNode2();
        FeedButton3Binder binder8 = new FeedButton3Binder();
        node8.binder = binder8;
        node8.addChild(node3);
        ButtonNode2 node9 = new ButtonNode2();
        FeedButton4Binder binder9 = new FeedButton4Binder();
        node9.binder = binder9;
        node9.addChild(node3);
        SwitchNode node10 = new SwitchNode();
        FeedSwitch2Binder binder10 = new FeedSwitch2Binder();
        node10.binder = binder10;
        node10.addChild(node3);
        // node11 is the only node that links to something below node3: it attaches to the
        // SwitchNode node10, so this include sits three links from the root (node11, node10,
        // node3, node0).
        IncludedLayoutNode node11 = new IncludedLayoutNode(R.layout.b_7, "common_feed_layout_landscape_entrances", context);
        node11.viewId = R.id.wpv;
        FeedLandscapeBinder binder11 = new FeedLandscapeBinder();
        node11.binder = binder11;
        node11.addChild(node10);
        SwitchNode node12 = new SwitchNode();
        FeedSwitch3Binder binder12 = new FeedSwitch3Binder();
        node12.binder = binder12;
        node12.addChild(node3);
        PanelNode node13 = new PanelNode();
        FeedViewBinder binder13 = new FeedViewBinder();
        node13.binder = binder13;
        node13.addChild(node3);
        ButtonNode2 node14 = new ButtonNode2();
        FeedButton5Binder binder14 = new FeedButton5Binder();
        node14.binder = binder14;
        node14.addChild(node3);
        // From here on every node, node15 to node22, links directly to the root, which ends with
        // eleven direct children.
        BannerNode node15 = new BannerNode();
        FeedView2Binder binder15 = new FeedView2Binder();
        node15.binder = binder15;
        node15.addChild(node0);
        OverlayNode node16 = new OverlayNode();
        FeedOverlayBinder binder16 = new FeedOverlayBinder();
        node16.binder = binder16;
        node16.addChild(node0);
        ButtonNode2 node17 = new ButtonNode2();
        FeedButton6Binder binder17 = new FeedButton6Binder();
        node17.binder = binder17;
        node17.addChild(node0);
        // The four ActionNode instances differ only in their binder class.
        ActionNode node18 = new ActionNode();
        FeedActionBinder binder18 = new FeedActionBinder();
        node18.binder = binder18;
        node18.addChild(node0);
        ActionNode node19 = new ActionNode();
        FeedAction2Binder binder19 = new FeedAction2Binder();
        node19.binder = binder19;
        node19.addChild(node0);
        ActionNode node20 = new ActionNode();
        FeedAction3Binder binder20 = new FeedAction3Binder();
        node20.binder = binder20;
        node20.addChild(node0);
        ActionNode node21 = new ActionNode();
        FeedAction4Binder binder21 = new FeedAction4Binder();
        node21.binder = binder21;
        node21.addChild(node0);
        SwitchNode node22 = new SwitchNode();
        FeedSwitch4Binder binder22 = new FeedSwitch4Binder();
        node22.binder = binder22;
        node22.addChild(node0);
        return new LayoutSpec(R.layout.b8r, node0, context);
    }
}
