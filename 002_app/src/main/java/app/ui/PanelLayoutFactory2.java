/*
 * Builds a panel tree of twenty-four nodes under a ContainerNode root. The root holds an action
 * node, a group, a button and a tab node. The group holds several controls plus a GridNode2, whose
 * single item group carries a three-node content container and six action nodes. Each create call
 * makes new nodes and binders and hands root node0 to a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelLayoutFactory2 implements LayoutFactory {

    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode node0 = new ContainerNode();
        node0.binder = new PanelRootBinder();
        ViewNode node1 = new ButtonNode2();
        node1.binder = new PanelRootActionBinder();
        node1.add(node0);
        ViewNode node2 = new GroupNode();
        node2.binder = new PanelGroupBinder();
        node2.add(node0);
        ViewNode node3 = new ButtonNode2();
        node3.binder = new PanelGroupFirstActionBinder();
        node3.add(node2);
        ViewNode node4 = new ButtonNode2();
        node4.binder = new PanelGroupSecondActionBinder();
        node4.add(node2);
        ViewNode node5 = new ButtonNode();
        node5.binder = new PanelGroupFirstButtonBinder();
        node5.add(node2);
        // node6 is the grid. Its only child is the group node7, which holds node8 and the six
        // action nodes node12 to node17.
        ViewNode node6 = new GridNode2();
        node6.binder = new PanelGridBinder();
        node6.add(node2);
        ViewNode node7 = new GroupNode();
        node7.binder = new PanelGridItemBinder();
        node7.add(node6);
        // node8 holds an image, a text and a second image, attached in that order inside the grid
        // item.
        ViewNode node8 = new ContainerNode();
        node8.binder = new PanelGridItemContentBinder();
        node8.add(node7);
        ViewNode node9 = new ImageNode();
        node9.binder = new PanelGridItemFirstImageBinder();
        node9.add(node8);
        ViewNode node10 = new TextNode();
        node10.binder = new PanelGridItemTextBinder();
        node10.add(node8);
        ViewNode node11 = new ImageNode();
        node11.binder = new PanelGridItemSecondImageBinder();
        node11.add(node8);
        ViewNode node12 = new ButtonNode2();
        node12.binder = new PanelGridItemFirstActionBinder();
        node12.add(node7);
        ViewNode node13 = new ButtonNode2();
        node13.binder = new PanelGridItemSecondActionBinder();
        node13.add(node7);
        ViewNode node14 = new ButtonNode2();
        node14.binder = new PanelGridItemThirdActionBinder();
        node14.add(node7);
        ViewNode node15 = new ButtonNode2();
        node15.binder = new PanelGridItemFourthActionBinder();
        node15.add(node7);
        ViewNode node16 = new ButtonNode2();
        node16.binder = new PanelGridItemFifthActionBinder();
        node16.add(node7);
        ViewNode node17 = new ButtonNode2();
        node17.binder = new PanelGridItemSixthActionBinder();
        node17.add(node7);
        // From here the nodes attach to node2 again. After the grid subtree the group gains a text
        // node, a progress node, a button and an action node, giving it eight children in all.
        ViewNode node18 = new TextNode();
        node18.binder = new PanelGroupTextBinder();
        node18.add(node2);
        ViewNode node19 = new ProgressNode();
        node19.binder = new PanelGroupProgressBinder();
        node19.add(node2);
        ViewNode node20 = new ButtonNode();
        node20.binder = new PanelGroupSecondButtonBinder();
        node20.add(node2);
        ViewNode node21 = new ButtonNode2();
        node21.binder = new PanelGroupThirdActionBinder();
        node21.add(node2);
        // node22 and node23 attach to the root, which then has four children together with node1
        // and node2.
        ViewNode node22 = new ButtonNode();
        node22.binder = new PanelRootButtonBinder();
        node22.add(node0);
        ViewNode node23 = new TabNode2();
        node23.binder = new PanelRootTabBinder();
        node23.add(node0);
        return new LayoutSpec(R.layout.b01, node0, context);
    }
}
