/*
 * Builds a form tree with a ButtonNode2 root that holds a NodeKindH node and a content node. The
 * content node holds a group, two NodeKindH nodes and a text node. The group holds a text node and
 * two action nodes. Each create call makes a new tree with new binders and returns it as a
 * LayoutSpec rooted at node0.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FormLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode node0 = new ButtonNode2();
        node0.binder = new RootBinder();
        ViewNode node1 = new NodeKindH();
        node1.binder = new RootStubBinder();
        node1.add(node0);
        ViewNode node2 = new ButtonNode2();
        node2.binder = new FormContentBinder();
        node2.add(node0);
        ViewNode node3 = new GroupNode();
        node3.binder = new FormGroupBinder();
        node3.add(node2);
        ViewNode node4 = new TextNode();
        node4.binder = new FormGroupTextBinder();
        node4.add(node3);
        ViewNode node5 = new ButtonNode2();
        node5.binder = new FormGroupFirstActionBinder();
        node5.add(node3);
        ViewNode node6 = new ButtonNode2();
        node6.binder = new FormGroupSecondActionBinder();
        node6.add(node3);
        // node7 is attached to node6, the second action inside the group. Counting the root as
        // level one, this makes it the only node on level five.
        ViewNode node7 = new IconNode();
        node7.binder = new FormGroupIconBinder();
        node7.add(node6);
        ViewNode node8 = new NodeKindH();
        node8.binder = new FormFirstStubBinder();
        node8.add(node2);
        ViewNode node9 = new NodeKindH();
        node9.binder = new FormSecondStubBinder();
        node9.add(node2);
        ViewNode node10 = new TextNode();
        node10.binder = new FormTextBinder();
        node10.add(node2);
        return new LayoutSpec(R.layout.cxf, node0, context);
    }
}
