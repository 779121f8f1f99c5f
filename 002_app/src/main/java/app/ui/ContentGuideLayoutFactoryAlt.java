/*
 * Builds a content-guide tree with a ButtonNode2 root that holds a NodeKindH node and a content
 * node. The content node holds an action node with an icon, three NodeKindH nodes and two
 * NamedLayoutNodeA nodes. Each create call makes new nodes and binders and returns them as a
 * LayoutSpec with node0 as root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ContentGuideLayoutFactoryAlt implements LayoutFactory {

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
        // The icon is attached to the action node node3, one level below the content node.
        ViewNode node4 = new IconNode();
        node4.binder = new GuideContentIconBinder();
        node4.add(node3);
        ViewNode node5 = new NodeKindH();
        node5.binder = new GuideAltFirstStubBinder();
        node5.add(node2);
        ViewNode node6 = new NodeKindH();
        node6.binder = new GuideAltSecondStubBinder();
        node6.add(node2);
        ViewNode node7 = new NodeKindH();
        node7.binder = new GuideAltThirdStubBinder();
        node7.add(node2);
        // Both named nodes get a viewId and a spanCount of 2 and hang directly under node2. They
        // differ in layout resource, name string, view id and binder.
        NamedLayoutNodeA node8 = new NamedLayoutNodeA(R.layout.ni, "ai_content_guide_view", context);
        node8.viewId = R.id.apn;
        node8.spanCount = 2;
        node8.binder = new AltAiContentGuideBinder();
        node8.add(node2);
        NamedLayoutNodeA node9 = new NamedLayoutNodeA(R.layout.dm5, "live_recordings_content_guide_view", context);
        node9.viewId = R.id.ntv;
        node9.spanCount = 2;
        node9.binder = new AltLiveRecordingsGuideBinder();
        node9.add(node2);
        return new LayoutSpec(R.layout.iid, node0, context);
    }
}
