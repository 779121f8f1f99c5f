/*
 * Assembles a nine-node view tree for R.layout.iif and returns its root with the given context in
 * a LayoutSpec. A root container holds a single section, which splits into a header group and a
 * footer group. Each node is created, given its binder and linked to a parent built above it.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Creates layout components for iif.
 *
 * @see LayoutFactory
 */
public final class ProfileLayoutFactory3 implements LayoutFactory {

    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node1 = new RootContainerNode();
        node1.binder = new ProfileRootBinder();
        ViewNode node2 = new SectionNode();
        node2.binder = new ProfileSectionBinder();
        node2.setParent(node1);
        ViewNode node3 = new GroupNode();
        node3.binder = new ProfileHeaderGroupBinder();
        node3.setParent(node2);
        ViewNode node4 = new ImageNode();
        node4.binder = new ProfileHeaderImageBinder();
        node4.setParent(node3);
        ViewNode node5 = new ButtonViewNode();
        node5.binder = new ProfileHeaderButtonBinder();
        node5.setParent(node3);
        // The header group ends up with three children, an image, a button and an indicator, in
        // the order they are linked.
        ViewNode node6 = new IndicatorNode();
        node6.binder = new ProfileHeaderIndicatorBinder();
        node6.setParent(node3);
        ViewNode node7 = new GroupNode();
        node7.binder = new ProfileFooterGroupBinder();
        node7.setParent(node2);
        ViewNode node8 = new ButtonNode();
        node8.binder = new ProfileFooterButtonBinder();
        node8.setParent(node7);
        ViewNode node9 = new ImageNode();
        node9.binder = new ProfileFooterImageBinder();
        node9.setParent(node7);
        return new LayoutSpec(R.layout.iif, node1, context);
    }
}
