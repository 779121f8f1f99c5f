/*
 * Assembles a content-guide tree with a ButtonNode2 root that holds a NodeKindH node and a content
 * node. The content node's seven children are an action node carrying an icon, a text node, two
 * NodeKindH nodes, a tab node and two NamedLayoutNodeA nodes. Each create call builds new nodes
 * and binders and returns them as a LayoutSpec rooted at node0.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ContentGuideLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode node0 = new ButtonNode2();
        node0.binder = new RootBinder();
        ViewNode node1 = new NodeKindH();
        node1.binder = new RootStubBinder();
        node1.add(node0);
        ViewNode node2 = new ButtonNode2();
        node2.binder = new GuideContentBinder();
        node2.add(node0);
        ViewNode node3 = new ButtonNode2();
        node3.binder = new GuideContentActionBinder();
        node3.add(node2);
        // node4 is attached to node3, not to node2, so the icon sits one level below the content
        // node.
        ViewNode node4 = new IconNode();
        node4.binder = new GuideContentIconBinder();
        node4.add(node3);
        ViewNode node5 = new TextNode();
        node5.binder = new GuideTextBinder();
        node5.add(node2);
        ViewNode node6 = new NodeKindH();
        node6.binder = new GuideFirstStubBinder();
        node6.add(node2);
        ViewNode node7 = new NodeKindH();
        node7.binder = new GuideSecondStubBinder();
        node7.add(node2);
        ViewNode node8 = new TabNode2();
        node8.binder = new GuideTabBinder();
        node8.add(node2);
        // NamedLayoutNodeA takes its own layout resource, a name string and the caller's context.
        // It is then given a view id and a spanCount of 2 before its binder is set.
        NamedLayoutNodeA node9 = new NamedLayoutNodeA(R.layout.ni, "ai_content_guide_view", context);
        node9.viewId = R.id.apn;
        node9.spanCount = 2;
        node9.binder = new AiContentGuideBinder();
        node9.add(node2);
        NamedLayoutNodeA node10 = new NamedLayoutNodeA(R.layout.dm5, "live_recordings_content_guide_view", context);
        node10.viewId = R.id.ntv;
        node10.spanCount = 2;
        node10.binder = new LiveRecordingsGuideBinder();
        node10.add(node2);
        return new LayoutSpec(R.layout.iic, node0, context);
    }
}
