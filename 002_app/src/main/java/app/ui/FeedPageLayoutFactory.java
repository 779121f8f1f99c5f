/*
 * Builds a fixed tree of view nodes for the R.layout.aw_ resource and returns its root, with the
 * caller's context, as a LayoutSpec. createLayout creates each node, assigns its binder, then
 * calls setParent with a node built earlier, so only node1 is left without a parent. That is why a
 * parent must always be declared above its children here. Nothing is kept between calls, and each
 * call builds new node and binder objects.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Creates layout components for aw_.
 *
 * @see LayoutFactory
 */
public final class FeedPageLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node1 = new GroupNode();
        node1.binder = new FeedRootBinder();
        // The root ends up with three direct children, in link order: the backdrop, the top
        // section and the bottom section.
        ViewNode node2 = new GroupNode();
        node2.binder = new FeedBackdropBinder();
        node2.setParent(node1);
        // The top section receives four direct children: two groups of two buttons each, plus two
        // standalone buttons.
        ViewNode node3 = new GroupNode();
        node3.binder = new FeedTopSectionBinder();
        node3.setParent(node1);
        ViewNode node4 = new GroupNode();
        node4.binder = new FeedTopLeadingGroupBinder();
        node4.setParent(node3);
        ViewNode node5 = new ButtonNode();
        node5.binder = new FeedTopLeadingPrimaryButtonBinder();
        node5.setParent(node4);
        ViewNode node6 = new ButtonNode();
        node6.binder = new FeedTopLeadingSecondaryButtonBinder();
        node6.setParent(node4);
        ViewNode node7 = new GroupNode();
        node7.binder = new FeedTopTrailingGroupBinder();
        node7.setParent(node3);
        ViewNode node8 = new ButtonNode();
        node8.binder = new FeedTopTrailingPrimaryButtonBinder();
        node8.setParent(node7);
        ViewNode node9 = new ButtonNode();
        node9.binder = new FeedTopTrailingSecondaryButtonBinder();
        node9.setParent(node7);
        ViewNode node10 = new ButtonNode();
        node10.binder = new FeedTopStartButtonBinder();
        node10.setParent(node3);
        ViewNode node11 = new ButtonNode();
        node11.binder = new FeedTopEndButtonBinder();
        node11.setParent(node3);
        // The bottom section receives four direct children: the info group, the action node with
        // its own three children, a header and an item.
        ViewNode node12 = new GroupNode();
        node12.binder = new FeedBottomSectionBinder();
        node12.setParent(node1);
        ViewNode node13 = new GroupNode();
        node13.binder = new FeedInfoGroupBinder();
        node13.setParent(node12);
        ViewNode node14 = new ImageNode();
        node14.binder = new FeedInfoImageBinder();
        node14.setParent(node13);
        ViewNode node15 = new TextNode();
        node15.binder = new FeedInfoTextBinder();
        node15.setParent(node13);
        // Although node16 is a ButtonNode2, it is also used as a parent and holds an icon, a badge
        // and a label node.
        ViewNode node16 = new ButtonNode2();
        node16.binder = new FeedActionButtonBinder();
        node16.setParent(node12);
        ViewNode node17 = new ImageNode();
        node17.binder = new FeedActionIconBinder();
        node17.setParent(node16);
        ViewNode node18 = new BadgeNode();
        node18.binder = new FeedActionBadgeBinder();
        node18.setParent(node16);
        ViewNode node19 = new TextNode();
        node19.binder = new FeedActionLabelBinder();
        node19.setParent(node16);
        ViewNode node20 = new HeaderNode();
        node20.binder = new FeedBottomHeaderBinder();
        node20.setParent(node12);
        ViewNode node21 = new ItemNode();
        node21.binder = new FeedBottomItemBinder();
        node21.setParent(node12);
        return new LayoutSpec(R.layout.aw_, node1, context);
    }
}
